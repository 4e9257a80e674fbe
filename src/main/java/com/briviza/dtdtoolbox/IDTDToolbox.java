package com.briviza.dtdtoolbox;

import com.briviza.dtdtoolbox.commons.misc.IDTDToolboxObserver;
import com.briviza.dtdtoolbox.commons.report.model.IReport;
import com.briviza.dtdtoolbox.parameters.impl.DTDChangeOrderImpl;
import com.briviza.dtdtoolbox.parameters.impl.XMLCheckerOrderImpl;

/**
 * <p>DTD Toolbox : Definition of APIs</p>
 * <p>This toolbox provides many utility methods for DTD XML files process, spread on 2 categories</p>
 * <ul>
 * <li><a href='XMLCheckerOrderImpl'>XML Checker</a></li>
 * <ul>
 * <li>performCheck</li>
 * </ul>
 * <li><a href='DTDChangeOrderImpl'>DTD Change</a></li>
 * <ul>
 * <li>performChangeDTDVersion</li>
 * </ul>
 * </ul>
 */
public interface IDTDToolbox {
    /**
     * <p>Perform full XML checking</p>
     *
     * @param order order
     * @return report result of check
     */
    IReport performCheck(XMLCheckerOrderImpl order);

    /**
     * <p>Change DTD version from old to new</p>
     *
     * @param order order
     * @return report
     */
    IReport performChangeDTDVersion(DTDChangeOrderImpl order);

    /**
     * Observers receive the events fired during both checks and version changes run through this
     * toolbox.
     */
    void registerObserver(IDTDToolboxObserver observer);

    /**
     * @return last execution status
     */
    int getExecutionStatus();
}
