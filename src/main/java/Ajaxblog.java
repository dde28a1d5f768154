/*
 * Builds a Swing form with five text fields and two buttons, and generates static files for an
 * Ajax-driven blog from it. The first button asks where to save, then writes an XHTML page in
 * Shift_JIS whose title, headings, breadcrumb, lead and footer come from the fields. The second
 * button writes three XSLT stylesheets, 01.xsl, 02.xsl and 03.xsl, into the working directory and
 * splices the same field values into them. Judging by their templates, 01.xsl turns spreadsheet
 * rows into item elements under ok, 02.xsl sorts those items by pubDate, and 03.xsl wraps at most
 * sixteen of them in an RSS 2.0 channel. Fields are read at click time, so edits take effect in
 * the next file written.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The constructor does all the work: it builds the form, wires both buttons and the close handler,
 * and shows the window.
 */
public class Ajaxblog extends JFrame {
	/**
	 * Holds the frame's content pane so the six rows can be added to it.
	 */
	Container myContainer = null;
	
	public Ajaxblog(String title) {
		super(title);
		
		myContainer = this.getContentPane();
		// Six rows in one column, one for each panel added below, so the add order fixes the
		// top-to-bottom order of the form.
		myContainer.setLayout(new GridLayout(6,1));

		// The five labels are paired with the five fields in the same order, one label and one
		// field per panel row.
		JLabel label = new JLabel("サイトタイトル");
		JLabel label1 = new JLabel("ページタイトル");
		JLabel label2 = new JLabel("リード文");
		JLabel label3 = new JLabel("著作権表示");
		JLabel label4 = new JLabel("ブログのURI");
		// SiteTitle feeds <title>, the h1, the RSS channel title and dc:creator. PageHeader holds
		// the page title and feeds the breadcrumb, the h2 and dc:subject.
		JTextField SiteTitle = new JTextField("サンプル学園", 30);
		JTextField  PageHeader= new JTextField("サンプル通信",30);
		// The lead text goes into the page's lead paragraph and the RSS channel description.
		JTextField Lead = new JTextField("情報委員会のブログです。みんなで更新していきます。",30);
		JTextField Copyright = new JTextField("2002-2007 サンプル学園", 30);
		// SiteRoot is used three ways: the breadcrumb home link, the RSS channel link, and the
		// prefix of every item link.
		JTextField SiteRoot = new JTextField("http://blog.example/top.htm", 30);
		// The first button writes the page through a save dialog; the second writes the three
		// stylesheets to fixed names without asking.
		JButton button = new JButton("テンプレート生成");
		JButton button1 = new JButton("RSS用ファイル設定");
	
		JPanel panel = new JPanel();
		// Left alignment with a 20-pixel horizontal gap keeps each label just before its field;
		// the zero vertical gap keeps rows tight inside the grid cell.
		panel.setLayout(new FlowLayout(FlowLayout.LEFT,20,0));
		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT,20,0));
		JPanel panel2 = new JPanel();
		panel2.setLayout(new FlowLayout(FlowLayout.LEFT,20,0));
		JPanel panel3 = new JPanel();
		panel3.setLayout(new FlowLayout(FlowLayout.LEFT,20,0));
		JPanel panel4 = new JPanel();
		panel4.setLayout(new FlowLayout(FlowLayout.LEFT,20,0));
		JPanel panel5 = new JPanel();
		panel5.setLayout(new FlowLayout(FlowLayout.LEFT,20,0));

		panel.add(label);
		panel.add(SiteTitle);
		panel1.add(label1);
		panel1.add(PageHeader);
		panel2.add(label2);
		panel2.add(Lead);
		panel3.add(label3);
		panel3.add(Copyright);
		panel4.add(label4);
		panel4.add(SiteRoot);
		panel5.add(button);
		panel5.add(button1);
		
		myContainer.add(panel);		
		myContainer.add(panel1);
		myContainer.add(panel2);
		myContainer.add(panel3);
		myContainer.add(panel4);
		myContainer.add(panel5);

		// A single chooser serves every click, so it opens in the folder used last time.
		final JFileChooser myFileChooser = new JFileChooser();

		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Nothing is written when the dialog is cancelled or closed.
				if (myFileChooser.showSaveDialog(Ajaxblog.this) == JFileChooser.APPROVE_OPTION) {
					try {
						// The selected name is used as typed, with no extension added, and
						// FileWriter truncates an existing file.
						File file = myFileChooser.getSelectedFile();
						// Shift_JIS here must match the charset in the meta tag below. Characters
						// Shift_JIS cannot encode are replaced by the encoder rather than raising
						// an error.
						PrintWriter writer = new PrintWriter(new BufferedWriter(
								new FileWriter(file.getAbsolutePath(), Charset.forName("Shift_JIS"))));
						writer.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\">" + "\n");
						writer.write("<html xmlns=\"http://www.w3.org/1999/xhtml\">" + "\n");
						writer.write("<head>" + "\n");
						writer.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=Shift_JIS\" />" + "\n");
						// Field text is concatenated without escaping, so any markup characters
						// typed into a field become part of the page.
						writer.write("<title>" + SiteTitle.getText() + "</title>" + "\n");
						// The RSS link and the script and stylesheet paths below are relative, so
						// they resolve against the folder the page is saved in.
						writer.write("<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS\" href=\"rss.xml\" />" + "\n");
						writer.write("<script type=\"text/javascript\" src=\"js/prototype.js\"></script>" + "\n");
						writer.write("<script type=\"text/javascript\" src=\"js/Lib_Excel.js\"></script>" + "\n");
						writer.write("<script type=\"text/javascript\" src=\"js/entry.js\"></script>" + "\n");
						writer.write("<script type=\"text/javascript\" src=\"js/gnav.js\"></script>" + "\n");
						writer.write("<link href=\"css/index.css\" rel=\"stylesheet\" type=\"text/css\" />" + "\n");
						writer.write("</head>" + "\n");
						writer.write("<body id=\"ajax\">" + "\n");
						writer.write("<div id=\"wrapper\">" + "\n");
						writer.write("  <div id=\"header\">" + "\n");
						writer.write("    <h1 id=\"title\">" + SiteTitle.getText() + "</h1>" + "\n");
						writer.write("  </div>" + "\n");
						writer.write("  <div id=\"contents\">" + "\n");
						writer.write("	<div id=\"leftcol\">" + "\n");
						writer.write("	  <div class=\"side-entry\">" + "\n");
						writer.write("	    <h3>コンテンツ</h3>" + "\n");
						// The first list entry is a skip link to the centre column. It carries
						// class hide so the stylesheet can conceal it.
						writer.write("		<ul id=\"gnav\">" + "\n");
						writer.write("		  <li class=\"hide\"><a href=\"#centercol\">ナビゲーションスキップ</a></li>" + "\n");
						writer.write("		  <li><a href=\"http://portal.example/\">top</a></li>" + "\n");
						writer.write("		</ul>" + "\n");
						writer.write("	  </div>" + "\n");
						writer.write("	</div>" + "\n");
						writer.write("	<div id=\"centercol\">" + "\n");
						writer.write("	  <p id=\"p-list\"><a href=\"" + SiteRoot.getText() + "\">ホーム</a><span>＞</span>"+ PageHeader.getText() +"</p>" + "\n");
						writer.write("	  <h2>" + PageHeader.getText() + "</h2>" + "\n");
						writer.write("	  <p id=\"lead\">" + Lead.getText() + "</p>" + "\n");
						// The generator writes only this loading message into the result element;
						// it writes no blog entries into the page.
						writer.write("	  <div id=\"result\">Ajaxにより、読み込み中です。しばらくお待ちください。読み込みが終了しましたら、ページ内でマウスを動かしてみて下さい。</div>" + "\n");
						writer.write("	</div>" + "\n");
						writer.write("	<div id=\"rightcol\">" + "\n");
						writer.write("	  <div class=\"side-entry\">" + "\n");
						writer.write("	    <h3>全文検索</h3>" + "\n");
						writer.write("		<p>合致する記事をリアルタイムに表示します。</p>" + "\n");
						writer.write("		<form action=\"index.htm\">" + "\n");
						writer.write("		<p><label id=\"search\">" + "\n");
						// The search field has an id and no submit button; the form action points
						// at index.htm.
						writer.write("		<input type=\"text\" id=\"itemName\" value=\"\" size=\"14\" />" + "\n");
						writer.write("		</label></p>" + "\n");
						writer.write("		</form>" + "\n");
						writer.write("	  </div>" + "\n");
						// The category box is written empty.
						writer.write("	  <div id=\"category\" class=\"side-entry\">" + "\n");
						writer.write("	  </div>" + "\n");
						writer.write("	  <p><a href=\"http://validator.w3.org/check?uri=referer\"><img src=\"http://www.w3.org/Icons/valid-xhtml11\" alt=\"Valid XHTML 1.1\" /></a></p>\n");
						writer.write("	  <p><a href=\"http://jigsaw.w3.org/css-validator/check/referer\"><img src=\"http://jigsaw.w3.org/css-validator/images/vcss\" alt=\"Valid CSS!\" /></a></p>\n");
						writer.write("	</div>" + "\n");
						writer.write("	<br class=\"clear\" />" + "\n");
						writer.write("  </div>" + "\n");
						writer.write("  <div id=\"footer\">" + "\n");
						writer.write("  <address id=\"copy\">Copyright&copy;" + Copyright.getText() + "&nbsp;All&nbsp;rights&nbsp;reserved.</address>" + "\n");
						writer.write("  </div>" + "\n");
						writer.write("</div>" + "\n");
						// Points at the h1 given id title above, so the link returns to the top of
						// the page.
						writer.write("<p id=\"pagetop\"><a href=\"#title\">▲Top</a></p>" + "\n");
						writer.write("</body>" + "\n");
						writer.write("</html>" + "\n");
						// PrintWriter records write failures internally instead of throwing, so in
						// practice the catch below only sees errors from opening the file.
						writer.close();
					} catch (IOException e1) {
						// Shows the exception text in an error dialog and leaves the form open for
						// another try.
						JOptionPane.showMessageDialog(Ajaxblog.this, e1.getMessage(), "エラー", JOptionPane.ERROR_MESSAGE);
					}
				}

			}
		});
		
		// All three files share one try block, so if opening 02.xsl or 03.xsl fails, the earlier
		// files stay written and the later ones are skipped.
		button1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					PrintWriter writer1 = new PrintWriter(new BufferedWriter(
									new FileWriter("01.xsl", Charset.forName("Shift_JIS"))));
					writer1.write("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>" + "\n");
					writer1.write("<!DOCTYPE xsl:stylesheet  [" + "\n");
					// XML predefines none of these names, so they are declared here to let the
					// stylesheet use &nbsp;, &copy; and the rest.
					writer1.write("	<!ENTITY nbsp   \"&#160;\">" + "\n");
					writer1.write("	<!ENTITY copy   \"&#169;\">" + "\n");
					writer1.write("	<!ENTITY reg    \"&#174;\">" + "\n");
					writer1.write("	<!ENTITY trade  \"&#8482;\">" + "\n"); 
					writer1.write("	<!ENTITY mdash  \"&#8212;\">" + "\n");
					writer1.write("	<!ENTITY ldquo  \"&#8220;\">" + "\n");
					writer1.write("	<!ENTITY rdquo  \"&#8221;\"> " + "\n"); 
					writer1.write("	<!ENTITY pound  \"&#163;\">" + "\n");
					writer1.write("	<!ENTITY yen    \"&#165;\">" + "\n");
					writer1.write("	<!ENTITY euro   \"&#8364;\">" + "\n");
					writer1.write("]>" + "\n");
					// The ss prefix matches spreadsheet XML elements; the dc prefix is needed for
					// the dc:subject and dc:creator elements produced below.
					writer1.write("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:x=\"urn:schemas-microsoft-com:office:excel\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">" + "\n");
					// The source file is Shift_JIS, but the transform output is declared as UTF-8.
					writer1.write("<xsl:output method=\"xml\" encoding=\"utf-8\"/>" + "\n");
					writer1.write("<xsl:template match=\"/\">" + "\n");
					writer1.write("  <ok>" + "\n");
					// Every ss:Table anywhere in the input is processed, and all resulting items
					// collect under the single ok element.
					writer1.write("	<xsl:apply-templates select=\"//ss:Table\" />" + "\n");
					writer1.write("  </ok>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					writer1.write("<xsl:template match=\"ss:Table\">" + "\n");
					// Skips the first row, which is treated as a header; each remaining row
					// becomes one item.
					writer1.write("  <xsl:apply-templates select=\"ss:Row[position()!=1]\" />" + "\n");
					writer1.write("</xsl:template>" + "\n");
					writer1.write("<xsl:template match=\"ss:Row\">" + "\n");
					writer1.write("  <item>" + "\n");
					writer1.write("  <xsl:apply-templates select=\"ss:Cell\" />" + "\n");
					writer1.write("  </item>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					// Each cell template matches by position among ss:Cell siblings, so column n
					// maps to one fixed element. A cell past the seventh has no template, and the
					// built-in rules copy its text straight into the item.
					writer1.write("<xsl:template match=\"ss:Cell[position()=1]\">" + "\n");
					writer1.write("  <xsl:element name=\"title\">" + "\n");
					writer1.write("    <xsl:apply-templates select=\"ss:Data\" />" + "\n");
					writer1.write("  </xsl:element>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					writer1.write("<xsl:template match=\"ss:Cell[position()=2]\">" + "\n");
					// Column 2's own data is never read; every item gets the fixed PageHeader text
					// as its subject.
					writer1.write("  <xsl:element name=\"dc:subject\">"+ PageHeader.getText() +"</xsl:element>" + "\n");	
					writer1.write("</xsl:template>" + "\n");
					writer1.write("<xsl:template match=\"ss:Cell[position()=3]\">" + "\n");
					writer1.write("  <description>" + "\n");
					writer1.write("    <xsl:apply-templates select=\"ss:Data\" />" + "\n");
					writer1.write("  </description>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					writer1.write("<xsl:template match=\"ss:Cell[position()=4]\">" + "\n");
					writer1.write("  <category>" + "\n");
					writer1.write("    <xsl:apply-templates select=\"ss:Data\" />" + "\n");
					writer1.write("  </category>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					writer1.write("<xsl:template match=\"ss:Cell[position()=5]\">" + "\n");
					writer1.write("  <author>" + "\n");
					writer1.write("    <xsl:apply-templates select=\"ss:Data\" />" + "\n");
					writer1.write("  </author>" + "\n");
					// Column 5 feeds both author and dc:creator. dc:creator gets SiteTitle
					// appended in brackets, so "abc" becomes "abc[<SiteTitle>]".
					writer1.write("  <xsl:element name=\"dc:creator\"><xsl:apply-templates select=\"ss:Data\" />[" + SiteTitle.getText() + "]</xsl:element>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					// pubDate is copied as written. 02.xsl compares it as text, so it only orders
					// correctly in a format that sorts character by character.
					writer1.write("<xsl:template match=\"ss:Cell[position()=6]\">" + "\n");
					writer1.write("  <pubDate>" + "\n");
					writer1.write("    <xsl:apply-templates select=\"ss:Data\" />" + "\n");
					writer1.write("  </pubDate>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					writer1.write("<xsl:template match=\"ss:Cell[position()=7]\">" + "\n");
					writer1.write("  <link>" + SiteRoot.getText() + "?<xsl:apply-templates select=\"ss:Data\" /></link>" + "\n");
					writer1.write("</xsl:template>" + "\n");
					writer1.write("</xsl:stylesheet>" + "\n");
					writer1.close();
					
					// 02.xsl reorders the items and changes nothing else.
					PrintWriter writer2 = new PrintWriter(new BufferedWriter(
									new FileWriter("02.xsl", Charset.forName("Shift_JIS"))));
					writer2.write("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>" + "\n");
					writer2.write("<!DOCTYPE xsl:stylesheet  [" + "\n");
					writer2.write("	<!ENTITY nbsp   \"&#160;\">" + "\n");
					writer2.write("	<!ENTITY copy   \"&#169;\">" + "\n");
					writer2.write("	<!ENTITY reg    \"&#174;\">" + "\n");
					writer2.write("	<!ENTITY trade  \"&#8482;\">" + "\n");
					writer2.write("	<!ENTITY mdash  \"&#8212;\">" + "\n");
					writer2.write("	<!ENTITY ldquo  \"&#8220;\">" + "\n");
					writer2.write("	<!ENTITY rdquo  \"&#8221;\"> " + "\n");
					writer2.write("	<!ENTITY pound  \"&#163;\">" + "\n");
					writer2.write("	<!ENTITY yen    \"&#165;\">" + "\n");
					writer2.write("	<!ENTITY euro   \"&#8364;\">" + "\n");
					writer2.write("]>" + "\n");
					// No namespace is declared because it matches the unprefixed ok and item
					// elements that 01.xsl produces.
					writer2.write("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">" + "\n");
					writer2.write("<xsl:output method=\"xml\" encoding=\"utf-8\"/>" + "\n");
					writer2.write("<xsl:template match=\"/\">" + "\n");
					writer2.write("	<xsl:apply-templates select=\"ok\" />" + "\n");
					writer2.write("</xsl:template>" + "\n");
					writer2.write("<xsl:template match=\"ok\">" + "\n");
					writer2.write("<ok>" + "\n");
					writer2.write("  <xsl:apply-templates select=\"item\">" + "\n");
					// A descending text sort places "2007-05-01" before "2007-04-30", comparing
					// character by character.
					writer2.write("    <xsl:sort select=\"pubDate\" order=\"descending\" data-type=\"text\" />" + "\n");
					writer2.write("  </xsl:apply-templates>" + "\n");
					writer2.write("</ok>" + "\n");
					writer2.write("</xsl:template>" + "\n");
					writer2.write("<xsl:template match=\"item\">" + "\n");
					// copy-of copies the whole item, including its prefixed dc children and their
					// namespace.
					writer2.write("    <xsl:copy-of select=\".\" />" + "\n");
					writer2.write("</xsl:template>" + "\n");
					writer2.write("</xsl:stylesheet>" + "\n");
					writer2.close();
					
					// 03.xsl builds the RSS document from the ok and item structure.
					PrintWriter writer3 = new PrintWriter(new BufferedWriter(
									new FileWriter("03.xsl", Charset.forName("Shift_JIS"))));
					writer3.write("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>" + "\n");
					writer3.write("<!DOCTYPE xsl:stylesheet  [" + "\n");
					writer3.write("	<!ENTITY nbsp   \"&#160;\">" + "\n");
					writer3.write("	<!ENTITY copy   \"&#169;\">" + "\n");
					writer3.write("	<!ENTITY reg    \"&#174;\">" + "\n");
					writer3.write("	<!ENTITY trade  \"&#8482;\">" + "\n");
					writer3.write("	<!ENTITY mdash  \"&#8212;\">" + "\n");
					writer3.write("	<!ENTITY ldquo  \"&#8220;\">" + "\n");
					writer3.write("	<!ENTITY rdquo  \"&#8221;\"> " + "\n");
					writer3.write("	<!ENTITY pound  \"&#163;\">" + "\n");
					writer3.write("	<!ENTITY yen    \"&#165;\">" + "\n");
					writer3.write("	<!ENTITY euro   \"&#8364;\">" + "\n");
					writer3.write("]>" + "\n");
					writer3.write("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">" + "\n");
					// Unlike the other two stylesheets, this one outputs Shift_JIS.
					writer3.write("<xsl:output method=\"xml\" encoding=\"Shift_JIS\"/>" + "\n");
					writer3.write("<xsl:template match=\"/\">" + "\n");
					writer3.write("<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">" + "\n");
					writer3.write("  <channel>" + "\n");
					writer3.write("    <xsl:element name=\"title\">" + SiteTitle.getText() + "</xsl:element>" + "\n");
					writer3.write("	<link>" + SiteRoot.getText() + "</link>" + "\n");
					writer3.write("	<description>" + Lead.getText() + "</description>" + "\n");
					writer3.write("	<language>ja-JP</language>" + "\n");
					writer3.write("	<copyright>Copyright(c)" + Copyright.getText() + " All rights reserved.</copyright>" + "\n");
					writer3.write("	<pubdate>" + "\n");
					// Both dates take the first item's pubDate, which is the newest one when the
					// input has already been sorted by 02.xsl.
					writer3.write("	  <xsl:value-of select=\"ok/item[1]/pubDate\" />" + "\n");
					writer3.write("	</pubdate>" + "\n");
					writer3.write("	<lastbuilddate>" + "\n");
					writer3.write("	  <xsl:value-of select=\"ok/item[1]/pubDate\" />" + "\n");
					writer3.write("	</lastbuilddate>" + "\n");
					writer3.write("	<generator>Java Rss Generator</generator>" + "\n");
					writer3.write("	<docs>http://blogs.law.harvard.edu/tech/rss/</docs>" + "\n");
					writer3.write("	<xsl:apply-templates select=\"ok\" />" + "\n");
					writer3.write("  </channel>" + "\n");
					writer3.write("</rss>" + "\n");
					writer3.write("</xsl:template>" + "\n");
					writer3.write("<xsl:template match=\"ok\">" + "\n");
					// Starts the counting loop at 0.
					writer3.write("  <xsl:call-template name=\"loop\">" + "\n");
					writer3.write("    <xsl:with-param name=\"cnt\">0</xsl:with-param>" + "\n");
					writer3.write("  </xsl:call-template>" + "\n");
					writer3.write("</xsl:template>" + "\n");
					writer3.write("<xsl:template name=\"loop\">" + "\n");
					writer3.write("  <xsl:param name=\"cnt\" select=\"0\" />" + "\n");
					// The loop template calls itself with cnt+1 while cnt is below 16, so it
					// recurses for cnt 0 through 15 and then stops, copying items 1 through 16.
					writer3.write("  <xsl:if test=\"$cnt &lt; 16\">" + "\n");
					// At cnt 0 this selects item[1]. A missing item selects nothing, so a list
					// shorter than sixteen simply yields fewer items.
					writer3.write("    <xsl:apply-templates select=\"item[$cnt + 1]\" />" + "\n");
					writer3.write("    <xsl:call-template name=\"loop\">" + "\n");
					writer3.write("      <xsl:with-param name=\"cnt\">" + "\n");
					// The parameter is passed as text from value-of; the test above converts it
					// back to a number for the comparison.
					writer3.write("        <xsl:value-of select=\"$cnt +1\" />" + "\n");
					writer3.write("      </xsl:with-param>" + "\n");
					writer3.write("    </xsl:call-template>" + "\n");
					writer3.write("  </xsl:if>" + "\n");
					writer3.write("</xsl:template>" + "\n");
					writer3.write("<xsl:template match=\"item\">" + "\n");
					writer3.write("  <xsl:copy-of select=\".\" />" + "\n");
					writer3.write("</xsl:template>" + "\n");
					writer3.write("</xsl:stylesheet>" + "\n");
					writer3.close();
				} catch (IOException e1) {
					// Same error dialog as the page writer.
					JOptionPane.showMessageDialog(Ajaxblog.this, e1.getMessage(), "エラー", JOptionPane.ERROR_MESSAGE);
				}
			}
		});

		// ウィンドウの閉じるボタンの処理
		addWindowListener(new WindowAdapter() {
			// JFrame only hides itself on close by default, so exiting here ends the program when
			// the window closes.
			public void windowClosing(WindowEvent winEvent) {
				System.exit(0);
			}
		});

		// ルック＆フィールの変更
		try {
			// Metal is set after the components exist, so updateComponentTreeUI reapplies it to
			// them. If this fails, the exception is ignored and the current look remains.
			UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e) {
			// 何もしない
		}

		// The window is sized to fit the six rows and shown only after every component and
		// listener is in place.
		this.setSize(400, 330);
		this.setVisible(true);			
	}
	
	public static void main(String[] args) {
		// The constructor shows the frame itself, so nothing else is needed here.
		new Ajaxblog("Ajaxblog");
	}
	
}
