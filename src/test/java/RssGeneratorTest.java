/*
 * Drives the RSS Generator window and checks the rss.xml it writes in the working directory.
 * Conversion reads 01.xsl to 03.xsl, which each conversion test first produces by clicking
 * Ajaxblog's RSS settings button with its default fields. The expected channel title, link,
 * subject and creator suffix therefore come from those defaults. The input is a spreadsheet XML
 * workbook built inside the test. The path field and status label are found as the first
 * JTextField and JLabel in the window. After each test every window is disposed, including the
 * Ajaxblog frame opened for the stylesheets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RssGeneratorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void close() throws Exception {
		Gui.disposeAll();
	}

	@Test
	public void selectPutsTheChosenFilesAbsolutePathInTheField() throws Exception {
		RssGenerator frame = open();
		File data = tmp.newFile("data.xml");
		// The select button opens a file dialog, which is answered with data; the field must then
		// hold that file's absolute path.
		Gui.clickAndAnswer(Gui.button(frame, "選択"), data);
		assertEquals(data.getAbsolutePath(), field(frame).getText());
	}

	@Test
	public void convertTurnsTheSpreadsheetIntoRssNewestFirst() throws Exception {
		stylesheetsFromAjaxblogDefaults();
		// Header row, then title, subject, description, category, author, date, link; out of date order.
		String[][] rows = {
				{ "タイトル", "件名", "本文", "カテゴリ", "著者", "日付", "番号" },
				{ "記事B", "件名B", "説明B", "行事", "佐藤", "2007/09/30", "12" },
				{ "記事C", "件名C", "説明C", "部活", "鈴木", "2007/10/05", "13" },
				{ "記事A", "件名A", "説明A", "連絡", "田中", "2007/08/01", "11" } };
		// Builds a minimal spreadsheet workbook of one sheet, with the same namespace bound both
		// as default and as ss so that ss:Name and ss:Type resolve.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\""
				+ " xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\"><Worksheet ss:Name=\"1\"><Table>\n");
		for (String[] row : rows) {
			xml.append("<Row>");
			for (String cell : row) {
				// Cell text is appended unescaped, so the test values must contain no XML special
				// characters.
				xml.append("<Cell><Data ss:Type=\"String\">").append(cell).append("</Data></Cell>");
			}
			xml.append("</Row>\n");
		}
		// Fourteen older rows make 17 entries, one more than rss.xml holds.
		for (int day = 10; day < 24; day++) {
			// Each older row has only a title and a date, running from 2006/01/10 to 2006/01/23,
			// so all of them sort after the three 2007 rows.
			xml.append("<Row><Cell><Data>古い記事</Data></Cell><Cell/><Cell/><Cell/><Cell/><Cell><Data>2006/01/" + day
					+ "</Data></Cell><Cell/></Row>\n");
		}
		File data = tmp.newFile("blog.xml");
		// Written as UTF-8 to match the declaration at the top of the workbook.
		Files.write(data.toPath(), xml.append("</Table></Worksheet></Workbook>\n").toString().getBytes(StandardCharsets.UTF_8));

		RssGenerator frame = open();
		SwingUtilities.invokeAndWait(() -> field(frame).setText(data.getPath()));
		Gui.click(Gui.button(frame, "変換"));

		assertEquals("変換されました", label(frame).getText());
		// rss.xml lands in the working directory and is read as Shift_JIS.
		String rss = new String(Files.readAllBytes(new File("rss.xml").toPath()), Charset.forName("Shift_JIS"));
		assertTrue(rss, rss.contains("<channel><title>サンプル学園</title><link>http://blog.example/top.htm</link>"
				+ "<description>情報委員会のブログです。みんなで更新していきます。</description>"));
		// The channel date is the newest entry's date, row C's 2007/10/05, although that row is
		// not first in the sheet.
		assertTrue(rss, rss.contains("<pubdate>2007/10/05</pubdate>"));
		// Splitting on "<item" gives one more piece than there are items, so this expects exactly
		// 16 items from the 17 rows.
		assertEquals(rss, 16, rss.split("<item").length - 1);
		int at = 0;
		// Rows 2, 1, 3 are C, B and A, dated 2007/10/05, 09/30 and 08/01; searching on from the
		// previous match enforces that newest-first order.
		for (int i : new int[] { 2, 1, 3 }) {
			String[] r = rows[i];
			// Each item's creator is its author followed by the bracketed site name, and its link
			// is the blog URL, then "?", then the number column.
			at = rss.indexOf("<title>" + r[0] + "</title><dc:subject>サンプル通信</dc:subject><description>" + r[2]
					+ "</description><category>" + r[3] + "</category><author>" + r[4] + "</author><dc:creator>" + r[4]
					+ "[サンプル学園]</dc:creator><pubDate>" + r[5] + "</pubDate><link>http://blog.example/top.htm?" + r[6]
					+ "</link></item>", at);
			assertTrue(r[0] + " missing or out of order in " + rss, at >= 0);
		}
	}

	@Test
	public void convertWithoutTheInputFileStopsAtTheErrorAndKeepsTheLastRss() throws Exception {
		stylesheetsFromAjaxblogDefaults();
		// rss.xml is seeded with a marker so the final check can show that the failed conversion
		// did not overwrite it.
		Files.write(new File("rss.xml").toPath(), "<rss/>".getBytes(StandardCharsets.UTF_8));
		RssGenerator frame = open();
		SwingUtilities.invokeAndWait(() -> field(frame).setText(new File(tmp.getRoot(), "none.xml").getPath()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// stdout is captured to see the printed error and restored in finally, so a failed click
		// cannot leave it redirected.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Gui.click(Gui.button(frame, "変換"));
		} finally {
			System.setOut(stdout);
		}
		assertTrue(out.toString("UTF-8").contains("エラー"));
		assertEquals("エラー", label(frame).getText());
		assertEquals("<rss/>", new String(Files.readAllBytes(new File("rss.xml").toPath()), StandardCharsets.UTF_8));
	}

	private static RssGenerator open() throws Exception {
		// A one-element array holds the frame because the lambda cannot assign a local variable.
		RssGenerator[] frame = new RssGenerator[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new RssGenerator("RSS Generator"));
		return frame[0];
	}

	private static JTextField field(RssGenerator frame) {
		return Gui.all(frame.getContentPane(), JTextField.class).get(0);
	}

	private static JLabel label(RssGenerator frame) {
		return Gui.all(frame.getContentPane(), JLabel.class).get(0);
	}

	/** 01.xsl, 02.xsl and 03.xsl as Ajaxblog writes them with its default fields. */
	private static void stylesheetsFromAjaxblogDefaults() throws Exception {
		// This frame is left open; close() disposes it with every other window after the test.
		Ajaxblog[] blog = new Ajaxblog[1];
		SwingUtilities.invokeAndWait(() -> blog[0] = new Ajaxblog("Ajaxblog"));
		Gui.click(Gui.button(blog[0], "RSS用ファイル設定"));
	}
}
