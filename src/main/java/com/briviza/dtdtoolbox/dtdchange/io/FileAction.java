package com.briviza.dtdtoolbox.dtdchange.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File operations of DTD Toolbox.
 */
public final class FileAction {

	private FileAction() {
	}

	/**
	 * Deletes a file, or a folder with all it holds; never throws.
	 */
	public static void deleteQuietly(File aFile) {
		try (Stream<Path> paths = Files.walk(aFile.toPath())) {
			paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		} catch (IOException | RuntimeException e) {
			// nothing to delete
		}
	}

	/**
	 * @return the .xml files of a file or folder, sub-folders included, sorted by path
	 */
	public static List<File> listXmlFiles(File aFile) throws IOException {
		try (Stream<Path> paths = Files.walk(aFile.toPath())) {
			return paths.filter(path -> Files.isRegularFile(path) && path.toString().endsWith(".xml"))
					.sorted().map(Path::toFile).collect(Collectors.toList());
		}
	}

	/**
	 * Unpacks a zip archive into a folder.
	 */
	public static void unzip(File aZipFile, File aFolder) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aZipFile.toPath()))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				Path target = aFolder.toPath().resolve(entry.getName());
				if (entry.isDirectory()) {
					Files.createDirectories(target);
				} else {
					Files.createDirectories(target.getParent());
					Files.copy(zip, target);
				}
			}
		}
	}

	public static Properties loadProperties(File aFile) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(aFile.toPath())) {
			properties.load(in);
		}
		return properties;
	}
}
