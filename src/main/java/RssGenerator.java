/*
 * Opens a small Swing window that turns an XML file into rss.xml by running three XSLT stylesheets
 * in a fixed chain. The user types a path or picks one with a file chooser, and the convert button
 * reads that path from the text field at click time. The chain runs the input through 01.xsl into
 * 01.xml, then 02.xsl into 02.xml, then 03.xsl into rss.xml, all relative to the working
 * directory. Each stage reads the file the previous stage wrote, so the order cannot change. A
 * failure in either of the first two stages stops the chain.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * All widgets and listeners are built and wired inside the constructor, which also shows the
 * frame.
 */
public class RssGenerator extends JFrame{
	Container myContainer = null;

	public RssGenerator(String title){
		//JFrameクラスを継承したので、親のJFrameのコンストラクタを呼び出す。
		//JFrameクラスのコンストラクタに引数としてtitleを渡して、フレームのタイトルを設定する。
		super(title);
		//JFrameの表示領域であるContentPaneのオブジェクトを取得しておく
		//表示領域に対し、ボタンなどの部品をJFrameに追加してGUIを構築する
		myContainer = getContentPane();
		// This label is the status display, and both button handlers later overwrite its text.
		JLabel myLabel=new JLabel("ファイルパスを指定または選択して、変換ボタンをクリック", JLabel.CENTER);
		//テキストフィールドのオブジェクトmyTextを生成
		//初期表示の文字列と横方向の文字数を指定
		final JTextField myText = new JTextField("data.xml", 20);
		//選択ボタン（JButtonのオブジェクト）を生成
		JButton button=new JButton("選択");


		//上部変数を参照できるようにfinal指定をする
		final JFileChooser myFileChooser = new JFileChooser();
		// The file chooser is shown modally over this frame, and the handler only acts when the
		// user approves a file.
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				//showOpenDialogメソッドを使ってFileChooserにより開くを表示し、その戻り値が
				//0の時（開くがクリックされた時）に、ファイル名を取得し、テキストフィールドに表示する
				if(myFileChooser.showOpenDialog(RssGenerator.this)==JFileChooser.APPROVE_OPTION){
					//選択されたファイルを取得して、ファイル位置をあらわすFileクラスのオブジェクトに保存。
					//そのファイルの絶対パスをString型の変数に保存する。（メンバメソッドgetAbsolutePathを使う）
					try{
						File selectedFile=myFileChooser.getSelectedFile();
						String fileFullPath=selectedFile.getAbsolutePath();
						// The text field is the only link between the two buttons, so a path typed
						// by hand works the same as one picked here.
						myText.setText(fileFullPath);
					}
					catch(Exception ex){

					}
				}
			}
		});
		//変換ボタンを生成
		JButton button2=new JButton("変換");
		// The three stages run one after another on the event thread, so the window is
		// unresponsive until the whole chain finishes.
		button2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){

				///*01.xsl*///
				//入力ファイルのパスをテキストフィールドから設定
				File sourceFilePath = new File(myText.getText());
				//XSLTファイルの相対パスを設定、拡張子も設定
				File stylePlaceFilePath = new File("01.xsl");
				//変換後、保存するファイルの相対パスと拡張子を指定
				File desPlaceFilePath = new File("01.xml");

				//入力ファイルを一時保存
				StreamSource myStreamSource = new StreamSource(sourceFilePath);
				//XSLTファイルを一時保存
				StreamSource styleStreamSource = new StreamSource(stylePlaceFilePath);
				//変換後の出力ファイルを一時保存
				StreamResult myStreamResult = new StreamResult(desPlaceFilePath);
				//styleSheetを用いて、sourceを変換し、resultに出力してトランスフォーマの準備

				try {
					// A new factory is made for each stage. newTransformer compiles the stylesheet
					// and throws a configuration exception if 01.xsl is missing or invalid.
					TransformerFactory myTransformerFactory =TransformerFactory.newInstance();
					Transformer myTransformer =myTransformerFactory.newTransformer(styleStreamSource);
					myTransformer.transform(myStreamSource, myStreamResult);
					// This line runs only after transform has returned, so the label shows the
					// stage as finished.
					myLabel.setText("変換中");
				} catch (TransformerConfigurationException e1) {
					// A failure is printed and shown on the label, and the conversion stops here, so
					// the following stages never read a missing or stale file.
					System.out.println("エラー");
					myLabel.setText("エラー");
					return;
				} catch (TransformerException e1) {
					// This path covers failures during transform, such as an input file that
					// cannot be read or parsed.
					System.out.println("エラー");
					myLabel.setText("エラー");
					return;
				}

				///*02.xsl*///
				//前段の出力ファイルを入力として設定
				File sourceFilePath2=new File("01.xml");
				//XSLTファイルの相対パスを設定、拡張子も設定
				File stylePlaceFilePath2 = new File("02.xsl");
				//変換後、保存するファイルの相対パスと拡張子を指定
				File desPlaceFilePath2 = new File("02.xml");

				//入力ファイルを一時保存
				StreamSource myStreamSource2 = new StreamSource(sourceFilePath2);
				//XSLTファイルを一時保存
				StreamSource styleStreamSource2 = new StreamSource(stylePlaceFilePath2);
				//変換後の出力ファイルを一時保存
				StreamResult myStreamResult2 = new StreamResult(desPlaceFilePath2);
				//styleSheetを用いて、sourceを変換し、resultに出力してトランスフォーマの準備

				try {
					// The input here is 01.xml as just written by stage one.
					TransformerFactory myTransformerFactory2 =TransformerFactory.newInstance();
					Transformer myTransformer2 =myTransformerFactory2.newTransformer(styleStreamSource2);
					myTransformer2.transform(myStreamSource2, myStreamResult2);
					myLabel.setText("変換中2");
				} catch (TransformerConfigurationException e1) {
					System.out.println("エラー");
					myLabel.setText("エラー");
					return;
				} catch (TransformerException e1) {
					System.out.println("エラー");
					myLabel.setText("エラー");
					return;
				}

				///*03.xsl*///
				//前段の出力ファイルを入力として設定
				File sourceFilePath3=new File("02.xml");
				//XSLTファイルの相対パスを設定、拡張子も設定
				File stylePlaceFilePath3 = new File("03.xsl");
				//変換後、保存するファイルの相対パスと拡張子を指定
				File desPlaceFilePath3 = new File("rss.xml");

				//入力ファイルを一時保存
				StreamSource myStreamSource3 = new StreamSource(sourceFilePath3);
				//XSLTファイルを一時保存
				StreamSource styleStreamSource3 = new StreamSource(stylePlaceFilePath3);
				//変換後の出力ファイルを一時保存
				StreamResult myStreamResult3 = new StreamResult(desPlaceFilePath3);
				//styleSheetを用いて、sourceを変換し、resultに出力してトランスフォーマの準備

				try {
					TransformerFactory myTransformerFactory3 =TransformerFactory.newInstance();
					Transformer myTransformer3 =myTransformerFactory3.newTransformer(styleStreamSource3);
					myTransformer3.transform(myStreamSource3, myStreamResult3);
					// Only a full run of all three stages reaches this message.
					myLabel.setText("変換されました");
				} catch (TransformerConfigurationException e1) {
					// Unlike the earlier stages, a failure here only prints, and the label keeps
					// the previous stage's text.
					System.out.println("エラー");
				} catch (TransformerException e1) {
					System.out.println("エラー");
				}
			}
		});

		//パネルオブジェクトのmyPanelをFlowLayoutにしてmyTextと各ボタンを追加
		JPanel myPanel=new JPanel();
		myPanel.setLayout(new FlowLayout());
		myPanel.add(myText);
		myPanel.add(button);
		myPanel.add(button2);

		//myContainerをGridLayoutと設定し、myLabelとmyPanelを追加
		myContainer.setLayout(new GridLayout(3,1));
		// The grid has three equal rows, but only two components are added, so the bottom third of
		// the window stays empty.
		myContainer.add(myLabel);
		myContainer.add(myPanel);
		//ウィンドウリスナーをウィンドウに設定する
		//ウィンドウを表すJFrameオブジェクトにWindowAdapterというクラスの新しいインスタンスを登録
		//これが Anonymous クラスの例。
		addWindowListener(new WindowAdapter(){
			// Closing the window ends the whole JVM.
			public void windowClosing(WindowEvent e){
				//システムの終了
				System.exit(0);
			}
		});

		try{
			//Windowsのルック・アンド・フィールにする
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			// The look and feel is set after the components exist, so the tree must be restyled.
			// If the Windows look and feel is unavailable, the exception is ignored and the
			// default stays.
			SwingUtilities.updateComponentTreeUI(this);
		}catch(Exception ex){
		}

		//フレームのサイズを設定、デフォルトはサイズ0,0のため画面に何も出ない
		setSize(500,150);
		//フレームの表示
		setVisible(true);
	}

	/**
	 * The constructor builds and shows the frame itself, so main only needs to create it.
	 */
	public static void main(String[] args) {
		new RssGenerator("RSS Generator");
	}

}
