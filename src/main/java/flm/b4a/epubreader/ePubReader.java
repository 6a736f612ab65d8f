package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import net.sf.jazzlib.ZipFile;
import java.util.zip.ZipInputStream;

import nl.siegmann.epublib.epub.EpubReader;

/**
 * The main class to use when reading Epubs.
 * 
 * You can read the Book directly from an Epub file (.epub), with or without
 * loading its contents, or unzip the Epub file into a folder.
 */
@BA.Author("Authors: Jan Example (ePUB) and Example Corp (PDF), Wrapper: R. Example/Example Software")
@BA.Version(1.0f)
@BA.ShortName("ePubReader")
public class ePubReader {
	/**
	 * Null until Initialize, so Read and ReadWithoutLoading fail before then. UnZip does not use
	 * it.
	 */
	private EpubReader reader = null;

	public ePubReader() {
	}
	
	/**
	 * Initialize
	 */
	public void Initialize() {
		reader = new EpubReader();
	}

	/**
	 * Tells if this reader is initialized.
	 * 
	 * @return True if this reader is initialized.
	 */
	public boolean IsInitialized() {
		return (null != reader);
	}

	/**
	 * Reads the Book as a zip-file (in Epub-format); taking contents right into the book.
	 * 
	 * @param ePubFile The Epub file.
	 * @return The Book read from the given file.
	 */
	public ePubBook Read(String ePubFile) throws IOException {
		// The ZipFile is handed to the reader and not closed here.
		ZipFile zipFile = new ZipFile(ePubFile);
		return new ePubBook(reader.readEpub(zipFile));
	}

	/**
	 * Reads the Book as a zip-file (in Epub-format), does not take contents inside the book, only reading them if asked for.
	 * 
	 * @param ePubFile The Epub file.
	 * @param Encoding The encoding to be used when no encoding can be determined.
	 * @return The Book read from the given file.
	 */
	public ePubBook ReadWithoutLoading(String ePubFile, String Encoding)
			throws IOException {
		ZipFile zipFile = new ZipFile(ePubFile);
		return new ePubBook(reader.readEpubLazy(zipFile, Encoding));
	}

	private int extractedCount;

	/**
	 * Unzips the Epub file into the given folder.
	 * 
	 * @param ePubFile    The Epub file.
	 * @param DestFolder  The folder to put the child files, the filenames will be
	 *                    the same than inside the epub zipfile.
	 * @param EventPrefix The prefix of extraction events. If a blank string, do not generate this event.
	 * @return The number of extracted files.
	 * @throws IOException
	 */
	public int UnZip(final BA ba, String ePubFile, String DestFolder,
			String EventPrefix) throws IOException {
		// Reset on each call, so the returned count covers only this archive.
		extractedCount = 0;

		// The destination folder is created before reading, including missing parents.
		new File(DestFolder).mkdirs();

		ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(ePubFile)));
		try {
			if (EventPrefix.length() > 0) {
				extractEntries(ba, zipInputStream, DestFolder,
						EventPrefix.toLowerCase(BA.cul) + "_progression");
			} else {
				// A null BA and event name make extractEntries raise no events.
				extractEntries(null, zipInputStream, DestFolder,
						null);
			}
		} finally {
			zipInputStream.close();
		}
		return extractedCount;
	}

	// Joins two path parts with a single "/" between them
	private static String joinPath(String path1, String path2) {
		// For example, "out" and "a.html" give "out/a.html"; "out/" and "a.html" also give
		// "out/a.html".
		return path1.endsWith("/") ? path1 + path2 : path1 + "/" + path2;
	}

	// Writes all entries of the zip stream into the output folder, raising an event per extracted file
	private void extractEntries(BA ba, ZipInputStream zipInputStream, String OutputDir, String EventName)
			throws IOException {

		// Every entry is resolved to a canonical path and must be the folder itself or inside it.
		// A name such as "../x" aborts with an IOException, and files already written stay in
		// place.
		String canonicalOutputDir = new File(OutputDir).getCanonicalPath();
		ZipEntry zipEntry = zipInputStream.getNextEntry();
		while (null != zipEntry) {
			String outputPath = joinPath(OutputDir, zipEntry.getName());
			String canonicalOutputPath = new File(outputPath).getCanonicalPath();
			if (!canonicalOutputPath.equals(canonicalOutputDir)
					&& !canonicalOutputPath.startsWith(canonicalOutputDir + File.separator)) {
				throw new IOException("Zip entry outside of the destination folder: " + zipEntry.getName());
			}
			if (zipEntry.isDirectory()) {
				new File(outputPath).mkdirs();
			} else {
				// Parent folders come from the entry name, since an archive need not list
				// directory entries before the files in them.
				int n = zipEntry.getName().lastIndexOf('/');
				if (n != -1) {
					new File(joinPath(OutputDir, zipEntry.getName().substring(0,
							n))).mkdirs();
				}
				BufferedOutputStream bufferedOutput = new BufferedOutputStream(
						new FileOutputStream(outputPath));

				try {
					int b;
					byte buffer[] = new byte[8192];
					while ((b = zipInputStream.read(buffer)) != -1) {
						bufferedOutput.write(buffer, 0, b);
					}

					bufferedOutput.flush();
				} finally {
					bufferedOutput.close();
				}
				// Only files are counted and reported, not directory entries. The event gets the
				// running count and the full output path.
				extractedCount++;
				if (ba != null) {
					ba.raiseEvent(this, EventName, extractedCount, outputPath);
				}
			}
			zipEntry = zipInputStream.getNextEntry();
		}
	}

}
