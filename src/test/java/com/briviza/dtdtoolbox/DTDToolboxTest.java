/*
 * Exercises the toolbox end to end on files in a JUnit temporary folder. It covers checks of
 * folders and ZIP archives, rule and effectivity checking, and a DTD version change with MD5
 * files. Each test writes a small DTD and documents, builds an order from property text or
 * setters, runs the toolbox, and asserts on the returned report, the events, the execution status
 * and the files written.
 */
package com.briviza.dtdtoolbox;

import com.briviza.dtdtoolbox.commons.misc.DTDToolboxEvent;
import com.briviza.dtdtoolbox.commons.report.model.IReport;
import com.briviza.dtdtoolbox.configuration.DTDToolboxConfiguration;
import com.briviza.dtdtoolbox.parameters.impl.DTDChangeOrderImpl;
import com.briviza.dtdtoolbox.parameters.impl.XMLCheckerOrderImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DTDToolboxTest {

	/**
	 * The DTD allows only a manual holding one title. INVALID breaks it with a para element on its
	 * third line, the line that validation errors must report.
	 */
	private static final String DTD = "<!ELEMENT manual (title)><!ELEMENT title (#PCDATA)><!ATTLIST title effrg CDATA #IMPLIED>";
	private static final String VALID = "<!DOCTYPE manual SYSTEM \"../manual.dtd\">\n<manual><title>A</title></manual>";
	private static final String INVALID = "<!DOCTYPE manual SYSTEM \"../manual.dtd\">\n<manual>\n<para/></manual>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit creates a new test object for each test, so each test gets its own toolbox, which the
	 * multi-run tests reuse.
	 */
	private final IDTDToolbox toolbox = DTDToolboxFactory.getDTDToolboxInstance();

	private File write(String aPath, String aContent) throws IOException {
		File file = new File(folder.getRoot(), aPath);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), aContent);
		return file;
	}

	/**
	 * Relative paths resolve against the temporary folder, so INPUT_PATH=in means the folder's in
	 * subfolder.
	 */
	private XMLCheckerOrderImpl checkOrder(String aProperties) throws IOException {
		Properties properties = new Properties();
		properties.load(new StringReader(aProperties));
		XMLCheckerOrderImpl order = new XMLCheckerOrderImpl();
		order.loadFromProperties(properties, folder.getRoot());
		return order;
	}

	private List<String> errors(IReport aReport) {
		List<String> errors = new ArrayList<>();
		aReport.getErrors().forEach(error -> errors.add(error.document().getName() + ":" + error.line() + " " + error.message()));
		return errors;
	}

	@Test
	public void checkValidatesEachDocumentAgainstItsDtd() throws IOException {
		write("manual.dtd", DTD);
		write("in/a.xml", VALID);
		// b.xml sits one folder deeper, so its DOCTYPE needs ../../ to reach the same manual.dtd.
		write("in/sub/b.xml", INVALID.replace("../", "../../"));
		List<DTDToolboxEvent> events = new ArrayList<>();
		toolbox.registerObserver(events::add);

		IReport report = toolbox.performCheck(checkOrder("INPUT_PATH=in\nINPUT_TYPE=XML\nPARSING_CHECK=true\nREPORT_FILE=report.txt"));

		// The status is 1 because of b.xml. Both documents still raise events, with b.xml second
		// because listing sorts by path.
		assertEquals(1, toolbox.getExecutionStatus());
		assertEquals(2, events.size());
		assertEquals("b.xml", events.get(1).getDocument().getName());
		assertEquals(2, report.getDocuments().size());
		assertFalse(report.getErrors().isEmpty());
		for (IReport.Entry error : report.getErrors()) {
			assertEquals("b.xml", error.document().getName());
			assertEquals(3, error.line());
		}
		assertTrue(Files.readString(new File(folder.getRoot(), "report.txt").toPath()).contains("b.xml:3: "));
	}

	@Test
	public void checkRulesAndEffectivityUnlessContentOnly() throws IOException {
		write("manual.dtd", DTD);
		// 001005010020 is two valid groups, 002001 has its from above its to, and 12345 is not a
		// multiple of six digits.
		write("in/a.xml", INVALID.replace("<para/>", "<title effrg=\"001005010020\"/><title effrg=\"002001\"/><title effrg=\"12345\"/>"));
		write("rules/rules.properties", "noTitle=//title[not(text())]\n");
		// PARSING_CHECK is absent, so the three titles, which the DTD forbids, cause no validation
		// error.
		String order = "INPUT_PATH=in\nINPUT_TYPE=xml\nEFFECT_CHECK=true\nRULE_FILE=rules.properties\nRULES_PATH=rules\n";

		IReport report = toolbox.performCheck(checkOrder(order));
		// Effectivity errors come before rule errors because check runs that step first. All three
		// titles are empty, so each one breaks the rule.
		assertEquals("[a.xml:0 Bad effectivity effrg=\"002001\", a.xml:0 Bad effectivity effrg=\"12345\", "
				+ "a.xml:0 Rule noTitle broken by title, a.xml:0 Rule noTitle broken by title, a.xml:0 Rule noTitle broken by title]",
				errors(report).toString());

		report = toolbox.performCheck(checkOrder(order + "PARSING_CHECK=true\nCONTENT_CHECK_ONLY=true"));
		assertEquals(3, report.getErrors().size());

		// Properties.load keeps the last RULE_FILE line. The unreadable file is reported before
		// any document is processed.
		report = toolbox.performCheck(checkOrder(order + "RULE_FILE=missing.properties"));
		assertTrue(errors(report).get(0).startsWith("missing.properties:0 Rule file not read"));
	}

	@Test
	public void checkZipUnpackedInConfiguredTemporaryFolderAndUnknownType() throws IOException {
		File zip = new File(folder.getRoot(), "manual.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("doc/a.xml"));
			// The one document has no DOCTYPE, and its effrg 9 is not six digits, so only the
			// effectivity error is expected.
			out.write("<manual><title effrg=\"9\"/></manual>".getBytes());
		}
		new DTDToolboxConfiguration().initPropertiesFromFile(write("conf.properties", "TEMP_DIR=" + folder.getRoot() + "/tmp"));
		String order = "TMP_ORDER_ID=42\nINPUT_PATH=manual.zip\nEFFECT_CHECK=true\nINPUT_TYPE=";

		IReport report = toolbox.performCheck(checkOrder(order + "Zip"));
		// The expected path shows the archive unpacked under TEMP_DIR, in a folder named from
		// TMP_ORDER_ID.
		assertEquals(new File(folder.getRoot(), "tmp/DTDToolbox_42/doc/a.xml"), report.getDocuments().get(0));
		assertEquals(1, report.getErrors().size());

		report = toolbox.performCheck(checkOrder(order + "RAR"));
		assertEquals("[manual.zip:0 Unknown input type RAR]", errors(report).toString());
		assertEquals(1, toolbox.getExecutionStatus());

		// TEMP_DIR now names the zip file itself rather than a folder, so unpacking under it fails
		// and gives the single error.
		new DTDToolboxConfiguration().initPropertiesFromFile(write("conf.properties", "TEMP_DIR=" + zip));
		report = toolbox.performCheck(checkOrder(order + "ZIP"));
		assertEquals(1, report.getErrors().size());
		assertEquals(1, toolbox.getExecutionStatus());

		// An empty INPUT_PATH stays empty after resolution and exists nowhere, so the entry's
		// document name is empty.
		report = toolbox.performCheck(checkOrder("INPUT_PATH=\nINPUT_TYPE=XML"));
		assertEquals("[:0 Input not found]", errors(report).toString());
		assertEquals(1, toolbox.getExecutionStatus());
	}

	@Test
	public void changeMovesDocumentsToTargetDtd() throws Exception {
		write("dtd/1.0/manual.dtd", DTD);
		File targetDtd = write("dtd/2.0/manual.dtd", DTD.replace("(title)", "(title|para)*><!ELEMENT para EMPTY"));
		write("in/a.xml", VALID.replace("../manual.dtd", "../dtd/1.0/manual.dtd"));
		// chapter is undeclared in the target DTD, so b.xml's output fails validation. Its old
		// DOCTYPE is never loaded, because parsing skips external DTDs.
		write("in/sub/b.xml", INVALID.replace("<para/>", "<chapter/>"));
		DTDChangeOrderImpl order = new DTDChangeOrderImpl();
		order.setInputPath(folder.getRoot() + "/in");
		order.setInputType("XML");
		order.setOutputPath(folder.getRoot() + "/out");
		order.setDTDPath(folder.getRoot() + "/dtd");
		order.setTargetVersion("2.0");
		order.setInputNature("manual");
		order.setHashcodeGeneration(true);

		IReport report = toolbox.performChangeDTDVersion(order);

		assertEquals(1, toolbox.getExecutionStatus());
		// VersionTranslator makes the target DTD absolute, and that path is what the output
		// DOCTYPE names.
		String doctype = "<!DOCTYPE manual SYSTEM \"" + targetDtd.getAbsolutePath() + "\">";
		String a = Files.readString(new File(folder.getRoot(), "out/a.xml").toPath());
		assertTrue(a, a.contains(doctype) && a.contains("<manual><title>A</title></manual>"));
		File b = new File(folder.getRoot(), "out/sub/b.xml");
		assertTrue(Files.readString(b.toPath()).contains(doctype));
		for (IReport.Entry error : report.getErrors()) {
			assertEquals(b, error.document());
		}
		// The .md5 file holds the lowercase hex digest of the output bytes, with no newline.
		byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(b.toPath()));
		assertEquals(HexFormat.of().formatHex(digest), Files.readString(new File(b.getPath() + ".md5").toPath()));
	}

	@Test
	public void changeToVersionWithoutDtdWritesNothing() {
		DTDChangeOrderImpl order = new DTDChangeOrderImpl();
		order.setInputPath(folder.getRoot().getPath());
		order.setInputType("XML");
		order.setOutputPath(folder.getRoot() + "/out");
		order.setDTDPath(folder.getRoot() + "/dtd");
		// No dtd/3.0/manual.dtd exists, so the change stops before reading the input and no out
		// folder appears.
		order.setTargetVersion("3.0");
		order.setInputNature("manual");

		IReport report = toolbox.performChangeDTDVersion(order);

		assertEquals(1, toolbox.getExecutionStatus());
		assertEquals(1, report.getErrors().size());
		assertFalse(new File(folder.getRoot(), "out").exists());
	}

	@Test
	public void productInfoNamesVersion() {
		assertTrue(DTDToolboxVersion.getProductInfo().matches("Product DTDToolbox v1\\.0\\.0, build 1, 17 .+ 2026"));
	}
}
