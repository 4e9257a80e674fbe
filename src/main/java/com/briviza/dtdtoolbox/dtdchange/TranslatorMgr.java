package com.briviza.dtdtoolbox.dtdchange;

import com.briviza.dtdtoolbox.dtdchange.order.DTDChangeOrder;
import com.briviza.dtdtoolbox.xmlchecker.ManualMgr;
import org.w3c.dom.Document;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;

/**
 * Holds the manual of a version change and its translation status.
 */
public class TranslatorMgr extends ManualMgr {

	public int getTranslationStatus() {
		return getExecutionStatus();
	}

	/**
	 * Writes aDocument under the order's output path with a DOCTYPE naming aTargetDtd, validates it against that
	 * DTD, and writes its MD5 beside it when the order asks for it.
	 */
	void translate(File aDocument, DTDChangeOrder anOrder, File aTargetDtd) {
		Document document = parse(aDocument);
		if (document == null) {
			return;
		}
		File output = new File(anOrder.getOutputPath(), root.toPath().relativize(aDocument.toPath()).toString());
		try {
			output.getParentFile().mkdirs();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, aTargetDtd.getPath());
			transformer.transform(new DOMSource(document), new StreamResult(output));
			getReport().getDocuments().add(output);
			validate(output);
			if (anOrder.isHashcodeGeneration()) {
				File md5 = new File(output.getPath() + ".md5");
				byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(output.toPath()));
				Files.writeString(md5.toPath(), HexFormat.of().formatHex(digest));
				getReport().getDocuments().add(md5);
			}
		} catch (Exception e) {
			addError(output, e);
		}
	}
}
