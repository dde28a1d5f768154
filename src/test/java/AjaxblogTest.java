/*
 * Drives the Ajaxblog window through its buttons as a user would, then checks the files it writes.
 * Before each test a fresh frame is built, and after each test every open window is disposed, so
 * each test starts with only that frame. One test fills the first five text fields, saves the
 * template through the file dialog and reads it back. It then cancels a second save and checks
 * that nothing is written. The other test checks that the RSS settings button writes three
 * stylesheets into the working directory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AjaxblogTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Ajaxblog frame;

	@Before
	public void open() throws Exception {
		// invokeAndWait blocks until the frame exists, so the frame field is set before any test
		// touches it.
		SwingUtilities.invokeAndWait(() -> frame = new Ajaxblog("Ajaxblog"));
	}

	@After
	public void close() throws Exception {
		Gui.disposeAll();
	}

	@Test
	public void templateIsSavedWhereChosenFilledFromTheFields() throws Exception {
		// By place: site title, page title, lead, copyright, blog URI.
		List<JTextField> fields = Gui.all(frame.getContentPane(), JTextField.class);
		// Values pair with fields by index, so the test depends on the first five text fields
		// keeping this layout order.
		String[] values = { "テスト学園", "テスト日誌", "みんなのお知らせです。", "2026 テスト学園", "http://blog.test/index.htm" };
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < values.length; i++) {
				fields.get(i).setText(values[i]);
			}
		});
		File page = new File(tmp.getRoot(), "index.htm");
		Gui.clickAndAnswer(Gui.button(frame, "テンプレート生成"), page);

		// Decoding as Shift_JIS matches the charset the page declares; read another way, the
		// Japanese text would not match.
		String html = new String(Files.readAllBytes(page.toPath()), Charset.forName("Shift_JIS"));
		assertTrue(html, html.contains("charset=Shift_JIS"));
		assertTrue(html, html.contains("<title>テスト学園</title>"));
		assertTrue(html, html.contains("<h1 id=\"title\">テスト学園</h1>"));
		assertTrue(html, html.contains("<a href=\"http://blog.test/index.htm\">ホーム</a><span>＞</span>テスト日誌</p>"));
		assertTrue(html, html.contains("<h2>テスト日誌</h2>"));
		assertTrue(html, html.contains("<p id=\"lead\">みんなのお知らせです。</p>"));
		assertTrue(html, html.contains("Copyright&copy;2026 テスト学園&nbsp;All&nbsp;rights&nbsp;reserved."));

		// Cancelled, nothing is written, though the shared chooser still holds the last file.
		Files.delete(page.toPath());
		Gui.clickAndAnswer(Gui.button(frame, "テンプレート生成"), null);
		// The page was deleted above, so any file in the folder now could only come from the
		// cancelled click.
		assertEquals(0, tmp.getRoot().list().length);
	}

	@Test
	public void rssSettingsWriteTheThreeStylesheetsInTheWorkingFolder() throws Exception {
		// The files are deleted first so that their presence afterwards proves this click wrote
		// them; the names resolve against the working directory.
		for (String name : new String[] { "01.xsl", "02.xsl", "03.xsl" }) {
			Files.deleteIfExists(new File(name).toPath());
		}
		Gui.click(Gui.button(frame, "RSS用ファイル設定"));
		for (String name : new String[] { "01.xsl", "02.xsl", "03.xsl" }) {
			assertTrue(name, new File(name).isFile());
		}
	}
}
