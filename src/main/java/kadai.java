/*
 * A paint tool built with JavaFX that draws on a 500×500 canvas using lines, text or a full fill,
 * and can overlay background images, clear the canvas or save it as a PNG. start builds the whole
 * window and attaches handlers. The menu, popup, colour and button handlers only write the shared
 * fields drawtype, clr, linesize, textsize and filename. MouseEventHandler reads those fields on
 * each canvas event and calls drawLine, drawText or drawFill, which paint with the current values.
 */
import java.io.File;

import javafx.application.Application;
import javafx.collections.ObservableList;
import javafx.embed.swing.SwingFXUtils;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;

import javax.imageio.ImageIO;

public class kadai extends Application {
	/**
	 * Drawing mode: 0 draws lines on drag, 1 draws text on click, 2 fills on click.
	 * PMenuEventHandler sets it by parsing the id of the popup item that was chosen.
	 */
	private  int drawtype = 0;//描画タイプ
	private  Label cmlb;
	private  Canvas cv;//キャンバス
	/**
	 * MouseEventHandler sets these just before it calls drawLine or drawText, which read them
	 * instead of taking parameters.
	 */
	private  double nx, ny;//座標用
	/**
	 * Every draw method reads this colour. RadioButtonEventHandler replaces it when a colour
	 * button is pressed.
	 */
	private  Color clr = Color.BLACK;//線の色の初期設定(色ボタンと選択とは別物)
	private  TextField tf;//テキスト入力欄(保存するファイルの名前)
	/**
	 * ButtonEventHandler rebuilds this on every clear or save press, so this starting value is
	 * overwritten before any save.
	 */
	private  String filename = "CanvasImage.png";//ファイルの名前
	private  TextField tf2;//文字入力するテキストフィールド
	/**
	 * Read from tf2 on each click in text mode, so the text drawn is whatever the field holds at
	 * that moment.
	 */
	private  String text;//テキストフィールドから読んだ文字を入れる
	/**
	 * 10 matches the line2 item, which is selected by default, so the menu and the actual size
	 * agree at startup.
	 */
	private int linesize = 10;//線画サイズ
	/**
	 * 30 matches the text2 item, which is selected by default.
	 */
	private int textsize = 30;//文字大きさ
	
	@Override
	public void start(Stage stage) throws Exception {

		//メニュー、チェックボックスなどの宣言
		MenuBar mbar = new MenuBar();//メニュバー
		//背景色
		mbar.setBackground(new Background(new BackgroundFill(Color.LIGHTGRAY, null, null)));
		Menu m1 = new Menu("描画サイズ");//メニュの項目その１
		Menu m2 = new Menu("線");//メニュの項目その２
		Menu m3 = new Menu("文字");//メニュの項目その３
		RadioMenuItem rm1 = new RadioMenuItem("小");//線のサイズの選択肢（ラジオメニュ）
		RadioMenuItem rm2 = new RadioMenuItem("中");//線のサイズの選択肢（ラジオメニュ）
		RadioMenuItem rm3 = new RadioMenuItem("大");//線のサイズの選択肢（ラジオメニュ）
		RadioMenuItem rm4 = new RadioMenuItem("小");//文字のサイズ
		RadioMenuItem rm5 = new RadioMenuItem("中");//文字のサイズ
		RadioMenuItem rm6 = new RadioMenuItem("大");//文字のサイズ
		// MenuEventHandler tells the items apart only by these ids, so they must match the strings
		// it compares against.
		rm1.setId("line1");//ＩＤを設定し、判別しやすくする		
		rm2.setId("line2");//ＩＤを設定し、判別しやすくする		
		rm3.setId("line3");//ＩＤを設定し、判別しやすくする		
		rm4.setId("text1");//ＩＤを設定し、判別しやすくする		
		rm5.setId("text2");//ＩＤを設定し、判別しやすくする		
		rm6.setId("text3");//ＩＤを設定し、判別しやすくする		
		rm2.setSelected(true);//中をデフォルトとして選択状態にする
		rm5.setSelected(true);//中をデフォルトとして選択状態にする
		ToggleGroup tg1 = new ToggleGroup();//１つしか選択できないようにグループ化
		rm1.setToggleGroup(tg1);//グループに追加
		rm2.setToggleGroup(tg1);//グループに追加
		rm3.setToggleGroup(tg1);//グループに追加
		ToggleGroup tg2 = new ToggleGroup();//１つしか選択できないようにグループ化
		rm4.setToggleGroup(tg2);//グループに追加
		rm5.setToggleGroup(tg2);//グループに追加
		rm6.setToggleGroup(tg2);//グループに追加
		mbar.getMenus().add(m1);//メニュバーにメニュを追加
		ObservableList<MenuItem> mi = m1.getItems();//メニュを作成（項目、メニュを追加するためのリスト）
		mi.add(m2);//リストに追加
		mi.add(m3);//リストに追加
		ObservableList<MenuItem> milm1 = m2.getItems();//メニュを作成（項目、メニュを追加するためのリスト）
		milm1.add(rm1);//リストに追加(リストにチェックメニュも追加できる）
		milm1.add(rm2);//リストに追加(リストにチェックメニュも追加できる）
		milm1.add(rm3);//リストに追加(リストにチェックメニュも追加できる）
		ObservableList<MenuItem> milm2 = m3.getItems();//メニュを作成（項目、メニュを追加するためのリスト）
		milm2.add(rm4);//リストに追加(リストにチェックメニュも追加できる）
		milm2.add(rm5);//リストに追加(リストにチェックメニュも追加できる）
		milm2.add(rm6);//リストに追加(リストにチェックメニュも追加できる）
		// The handler sits on the submenus m2 and m3. It receives action events from their radio
		// items, with the clicked item as the event target.
		MenuEventHandler mhandle = new MenuEventHandler();//メニュバーのクリック感知
		m2.addEventHandler(ActionEvent.ANY, mhandle);
		m3.addEventHandler(ActionEvent.ANY, mhandle);
		
		//ラジオメニュ・ポップアップメニュを作成
		ContextMenu pmenu = new ContextMenu();//ポップアップメニュ
		RadioMenuItem rm11 = new RadioMenuItem("線");//選択肢
		RadioMenuItem rm12 = new RadioMenuItem("文字");//選択肢
		RadioMenuItem rm13 = new RadioMenuItem("塗りつぶし");//選択肢
		// These ids are numeric strings because PMenuEventHandler passes them to Integer.parseInt
		// to set drawtype. A non-numeric id would throw.
		rm11.setId("0");//ID
		rm12.setId("1");//ID
		rm13.setId("2");//ID
		rm11.setSelected(true);//デフォルト
		ToggleGroup tg3 = new ToggleGroup();//グループ化(１つしか選択できないようにする)
		rm11.setToggleGroup(tg3);//グループに追加
		rm12.setToggleGroup(tg3);//グループに追加
		rm13.setToggleGroup(tg3);//グループに追加
		ObservableList<MenuItem> mi3 = pmenu.getItems();//ポップアップメニュに項目、メニュ追加
		mi3.add(rm11);//項目追加
		mi3.add(rm12);//項目追加
		mi3.add(rm13);//項目追加
		PMenuEventHandler pmenuhandle = new PMenuEventHandler();//ポップアップメニュのクリック感知
		pmenu.addEventHandler(ActionEvent.ANY, pmenuhandle);
		
		//ポップアップメニュをラベルに追加
		cmlb = new Label();//ラベル生成
		// The label starts with the line icon, which matches the default drawtype 0 and the
		// preselected rm11.
		cmlb.setGraphic(new ImageView("line.jpg"));//アイコン
		cmlb.setContextMenu(pmenu);//ラベルにポップアップメニュを設けることができる
		
		//画像を右クリックして描画方法を選択してください
		Label gbl = new Label("画像を右クリックして描画方法を選択してください");
		
		//色指定ボタン(ラジオボタン)
		RadioButton[] cbtn = new RadioButton[4];//ラジオボタンの個数
		cbtn[0] = new RadioButton("黒色");//ボタン作成
		cbtn[1] = new RadioButton("赤色");//ボタン作成
		cbtn[2] = new RadioButton("青色");//ボタン作成
		cbtn[3] = new RadioButton("黄色");//ボタン作成
		cbtn[0].setId("black");//ボタンを判別しやすくするため
		cbtn[1].setId("red");//ボタンを判別しやすくするため
		cbtn[2].setId("blue");//ボタンを判別しやすくするため
		cbtn[3].setId("yellow");//ボタンを判別しやすくするため
		cbtn[0].setSelected(true);//ボタンを選択状態にする（デフォルト）
		ToggleGroup tb1 = new ToggleGroup();//選択肢は1つだけにしたい(グループ化)
		cbtn[0].setToggleGroup(tb1);
		cbtn[1].setToggleGroup(tb1);
		cbtn[2].setToggleGroup(tb1);
		cbtn[3].setToggleGroup(tb1);
		RadioButtonEventHandler pehandle = new RadioButtonEventHandler();//色指定
		cbtn[0].addEventHandler(ActionEvent.ANY, pehandle);//色指定
		cbtn[1].addEventHandler(ActionEvent.ANY, pehandle);//色指定
		cbtn[2].addEventHandler(ActionEvent.ANY, pehandle);//色指定
		cbtn[3].addEventHandler(ActionEvent.ANY, pehandle);//色指定

		//ボタン
		Button clearbtn = new Button("クリア");//クリアボタン
		Button savebtn = new Button("保存");//保存ボタン
		clearbtn.setId("clear");//IDつける（判別用）
		savebtn.setId("save");//IDつける（判別用）
		ButtonEventHandler bhandle = new ButtonEventHandler();//ボタンのクリック感知
		clearbtn.addEventHandler(ActionEvent.ANY, bhandle);
		savebtn.addEventHandler(ActionEvent.ANY, bhandle);
				
		//背景選択
		Label bgl = new Label("背景選択");
		Button[] bgbtn = new Button[15];//ボタンを作成
		bgbtn[0] = new Button("川");//ボタン作成
		bgbtn[1] = new Button("虹");//ボタン作成
		bgbtn[2] = new Button("道");//ボタン作成
		bgbtn[3] = new Button("水面");//ボタン作成
		bgbtn[4] = new Button("犬");//ボタン作成
		bgbtn[5] = new Button("太陽");//ボタン作成
		bgbtn[6] = new Button("空");//ボタン作成
		bgbtn[7] = new Button("夕日");//ボタン作成
		bgbtn[8] = new Button("花");//ボタン作成
		bgbtn[9] = new Button("果物");//ボタン作成
		bgbtn[10] = new Button("雲");//ボタン作成
		bgbtn[11] = new Button("山");//ボタン作成
		bgbtn[12] = new Button("砂漠");//ボタン作成
		bgbtn[13] = new Button("森林");//ボタン作成
		bgbtn[14] = new Button("靴");//ボタン作成
		// Each id is also the base name of the image file. For example, BackGroundHandler turns
		// "river" into "river.jpg".
		bgbtn[0].setId("river");//IDを付ける
		bgbtn[1].setId("rainbow");//IDを付ける
		bgbtn[2].setId("path");//IDを付ける
		bgbtn[3].setId("water");//IDを付ける
		bgbtn[4].setId("dog");//IDを付ける
		bgbtn[5].setId("sun");//IDを付ける
		bgbtn[6].setId("sky");//IDを付ける
		bgbtn[7].setId("sunset");//IDを付ける
		bgbtn[8].setId("flower");//IDを付ける
		bgbtn[9].setId("fruits");//IDを付ける
		bgbtn[10].setId("cloud");//IDを付ける
		bgbtn[11].setId("mountain");//IDを付ける
		bgbtn[12].setId("desert");//IDを付ける
		bgbtn[13].setId("forest");//IDを付ける
		bgbtn[14].setId("shoes");//IDを付ける
		BackGroundHandler bghd = new BackGroundHandler();//handler
		for (int i = 0; i < bgbtn.length; i++) {//すべてのボタンにサイズとハンドラをつける
			bgbtn[i].setPrefSize(50, 33);
			bgbtn[i].addEventHandler(ActionEvent.ANY, bghd);//handler
		}
		
		//テキストフィールド1つ目
		tf = new TextField();//テキストフィールド
		tf.setPromptText("保存するファイルの名前");//プロンプト
				
		//テキストフィールド２つ目
		tf2 = new TextField();//テキストフィールド
		tf2.setPromptText("入力するテキスト");//プロンプト
		// The text field is enabled only while text mode (drawtype 1) is active, following
		// PMenuEventHandler.
		tf2.setDisable(true);//最初から入力不可にしておく
		
		//キャンバス生成
		cv = new Canvas(500, 500);//キャンバスを作成
		GraphicsContext gc = cv.getGraphicsContext2D();//キャンバスとグラフィックスコンテキスト２D
		// The canvas starts as an opaque white rectangle, the same state the clear button
		// restores.
		gc.setFill(Color.WHITE);//背景白
		gc.fillRect(0, 0, cv.getWidth(), cv.getHeight());//(0,0)から横５００縦５００の長方形	
		MouseEventHandler mouseHandle = new MouseEventHandler();//マウスイベント
		// One handler takes every mouse event type and picks the ones it needs.
		cv.addEventHandler(MouseEvent.ANY, mouseHandle);//キャンバスにイベントハンドラを追加
		
		//色選択HBoxに色ボタン追加
		HBox cPane = new HBox();
		cPane.getChildren().addAll(cbtn);//色ボタン
		cPane.setPadding(new Insets(10));
		cPane.setSpacing(10);
		
		//保存クリアHBoxにクリア、保存ボタン、テキストフィールド追加
		HBox dPane = new HBox();//Hボックス
		ObservableList<Node> oln = dPane.getChildren();//ノードリスト
		oln.add(clearbtn);//クリアボタンを追加
		oln.add(savebtn);//保存ボタンを追加
		oln.add(tf);//テキストフィールド（ファイル名入力）を追加
		dPane.setPadding(new Insets(10));
		dPane.setSpacing(10);
		
		//VBoxに説明ラベルと文字入力欄、HBoxに線アイコンとVBoxを追加
		VBox vb = new VBox();
		vb.setBackground(null);
		ObservableList<Node> oln2 = vb.getChildren();//ノードリスト
		oln2.add(gbl);//描画方法を選択
		oln2.add(tf2);//テキストフィールド（文字入力欄)
		HBox tpane = new HBox();
		ObservableList<Node> otb = tpane.getChildren();//ノードリスト
		otb.add(cmlb);//線アイコン（右クリックするとほかのアイコン出る）
		otb.add(vb);//文字入力欄と、描画方法クリック,ＨＢＯＸ
		tpane.setPadding(new Insets(10));
		tpane.setSpacing(10);

		//VBox上
		VBox vb3 = new VBox();
		vb3.setBackground(null);
		ObservableList<Node> oln4 = vb3.getChildren();//ノードリスト
		oln4.add(mbar);//メニュバー
		oln4.add(cPane);
		oln4.add(dPane);//各ボタンやテキストフィールドをリストに追加
		oln4.add(tpane);
		
		//VBox下(追加するとdPaneとtpaneは上のVBoxから移動する)
		VBox vb2 = new VBox();
		vb2.setBackground(null);
		ObservableList<Node> oln3 = vb2.getChildren();//ノードリスト
		// Because dPane and tpane are moved here, vb3 is left with only the menu bar and the
		// colour buttons.
		oln3.add(dPane);
		oln3.add(tpane);
		
		//VBox右(背景
		VBox vb4 = new VBox();
		vb4.setBackground(null);
		ObservableList<Node> oln5 = vb4.getChildren();//ノードリスト
		oln5.add(bgl);//背景選択
		// The buttons stack vertically under the label, each at the 50×33 preferred size set
		// earlier.
		for(int i = 0; i < bgbtn.length; i++) {//リストに背景ボタンを追加
			oln5.add(bgbtn[i]);
		}

		//レイアウト
		BorderPane bp = new BorderPane();//まず全体のパネルを作る
		bp.setBackground(null);
		bp.setTop(vb3);//その上線以外のコンポーネントの区域
		bp.setCenter(cv);//真ん中にキャンバス
		bp.setRight(vb4);//背景
		bp.setBottom(vb2);//テキストフィールドや線アイコン選択する
		
		//シーン生成、ステージに表示
		Scene scene = new Scene(bp);//パネルを追加したウィンドウ
		scene.setFill(Color.LIGHTGREEN);//もしHBoxで隙間があった場合に、うまい具合に白にならないようにしておく
		stage.setScene(scene);
		stage.setTitle("ペイントツール");//大タイトル
		stage.show();
	}
	
	/**
	 * 線を書く
	 */
	private void drawLine() {
		GraphicsContext gc = cv.getGraphicsContext2D();//グラフィックスコンテキストインスタンス
		gc.setFill(clr);//色
		// The oval's bounding box starts at the pointer, so the dot lies below and to the right of
		// it. For example, with linesize 10 at (100,100) it covers 100–110 on both axes. A stroke
		// is a series of these dots, one per drag event.
		gc.fillOval(nx, ny, linesize, linesize);//ドラッグすると丸が真っ直ぐ書ける, 線の大きさも選択可能
	}

	/**
	 * 文字を書く
	 */
	private void drawText() {
		GraphicsContext gc = cv.getGraphicsContext2D();
		gc.setFill(clr);//色
		// A new Font is built on each call from textsize (10, 30 or 80), so menu changes apply to
		// the next click.
		gc.setFont(new Font(textsize));//文字選択によって大きさが変わる
		// (nx, ny) is the text's baseline origin, so the characters appear above and to the right
		// of the click point.
		gc.fillText(text, nx, ny);//テキストフィールドに書かれた文字を表示
	}
	
	/**
	 * 塗りつぶし
	 */
	private void drawFill() {
		GraphicsContext gc = cv.getGraphicsContext2D();
		gc.setFill(clr);
		// The whole canvas is covered with the current colour, which hides everything drawn
		// before.
		gc.fillRect(0, 0, cv.getWidth(), cv.getHeight());
	}
	
	/**
	 * メニュークリック感知
	 *
	 */
	private class MenuEventHandler implements EventHandler<ActionEvent> {

		@Override
		public void handle(ActionEvent e) {

			// The cast assumes the target is a RadioMenuItem, which holds for the six items inside
			// m2 and m3.
			String s1 = ((RadioMenuItem) e.getTarget()).getId();//クリックされたボタンのIDを取得（判別のため）				
			// At most one id matches. Each branch sets only one of the two sizes, so choosing a
			// line size leaves the text size unchanged, and the reverse.
			if (s1.equals("line1"))
				linesize = 3;//小
			if (s1.equals("line2"))
				linesize = 10;//中
			if (s1.equals("line3"))
				linesize = 30;//大
			if (s1.equals("text1"))
				textsize = 10;//小
			if (s1.equals("text2"))
				textsize = 30;//中
			if (s1.equals("text3"))
				textsize = 80;//大
		}
	}
	
	/**
	 * ポップアップメニュークリック感知
	 *
	 */
	private class PMenuEventHandler implements EventHandler<ActionEvent> {

		@Override
		public void handle(ActionEvent e) {

			String s1 = ((RadioMenuItem) e.getTarget()).getId();//クリックされたボタンのIDを取得（判別のため）			
			// The mode is set first, from the numeric id, and then the icon and the text field
			// state are updated to match.
			drawtype = Integer.parseInt(s1);//描画タイプを設定
			if(s1.equals("0")) {//画像変更
				cmlb.setGraphic(new ImageView("line.jpg"));//選択状態のアイコンを最初に表示される(線アイコン)
				tf2.setDisable(true);//文字入力欄不可
				
			}if(s1.equals("1")) {//画像変更
				cmlb.setGraphic(new ImageView("text.jpg"));//選択状態のアイコンを最初に表示される(T文字アイコン
				tf2.setDisable(false);//文字入力欄可
			}if(s1.equals("2")) {//画像変更
				cmlb.setGraphic(new ImageView("bucket.jpg"));//バケツアイコン
				tf2.setDisable(true);//文字入力欄不可
			}
		}
	}
	
	/**
	 * 線の色選択ボタンが押された時の動作 例:黒い線を選択→黒い線出現
	 *
	 */
	private class RadioButtonEventHandler implements EventHandler<ActionEvent> {
		@Override
		public void handle(ActionEvent e) {//クリックされた
			// The id selects one of four fixed colours. A later click replaces clr and does not
			// affect anything already drawn.
			String s1 = ((RadioButton) e.getTarget()).getId();//各ボタンのＩＤ
			if (s1.equals("black"))
				clr = Color.BLACK;
			if (s1.equals("red"))
				clr = Color.RED;
			if (s1.equals("blue"))
				clr = Color.BLUE;
			if (s1.equals("yellow"))
				clr = Color.YELLOW;
		}
	}
	
	/**
	 * ボタンが押された時の動作 クリア→キャンバス白に、保存→名前付けて保存
	 *
	 */
	private class ButtonEventHandler implements EventHandler<ActionEvent> {
		@Override
		public void handle(ActionEvent e) {//ボタンが押された時の動作
			String s1 = ((Button) e.getTarget()).getId();//ボタンIDによって判別する
			// The file name is rebuilt on every press, including clear. For example, typing "abc"
			// gives "abc.png". A relative name is resolved against the working directory, and an
			// existing file is overwritten.
			filename = tf.getText() + ".png" ;//ファイルの名前(同じ名前のファイルだったら上書き)
			GraphicsContext gc = cv.getGraphicsContext2D();//グラフィックスコンテキストインスタンスを取得
			if(s1.equals("clear")) {//クリックされたボタンのIDがクリアの場合
				gc.setFill(Color.WHITE);//塗りつぶしの色を決める
				gc.fillRect(0, 0, cv.getWidth(), cv.getHeight());//四角を描いて背景をリセットする(真っ白)
			}
			if(s1.equals("save")) {//クリックされたボタンのIDがセーブの場合
				// The canvas size is cast to int, giving a 500×500 image that receives the canvas
				// snapshot.
				WritableImage wi = new WritableImage((int) cv.getWidth(), (int) cv.getHeight());//キャンバスのスクリーンショット
				cv.snapshot(null, wi);//取得
				File file = new File(filename);//保存先ファイル
				try {
					// SwingFXUtils converts the JavaFX image into a BufferedImage so that ImageIO
					// can encode it as PNG.
					ImageIO.write(SwingFXUtils.fromFXImage(wi, null), "png", file);//スクリーンショットの保存
				} catch (Exception ex) {
					// A failed write is reported in a non-blocking error dialog. The canvas is
					// left as it was.
					new Alert(Alert.AlertType.ERROR, filename + " を保存できませんでした").show();//保存できなかったことを知らせる
				}
			}
		}
	}
	
	/**
	 * 背景選択ボタンが押された時の動作 例:川を選択→川の画像を表示
	 *
	 */
	private class BackGroundHandler implements EventHandler<ActionEvent> {
		@Override
		public void handle(ActionEvent e) {//クリックされた
			String s1 = ((Button) e.getTarget()).getId();//各ボタンのＩＤ
			GraphicsContext gc = cv.getGraphicsContext2D();//グラフィックスコンテキスト２Ｄ取得
			// The image is drawn at its natural size from the top-left corner, on top of the
			// current drawing. Anything outside its bounds stays as it was.
			gc.drawImage(new Image(s1 + ".jpg"), 0, 0);//背景画像表示（ＩＤによって変わる)
		}
	}

	/**
	 * マウスイベント処理
	 *
	 */
	private class MouseEventHandler implements EventHandler<MouseEvent> {
		@Override
		public void handle(MouseEvent mouse) {//何かしらのアクションが起きた
			// The event type is checked against each mode, so clicks in line mode and drags in
			// text or fill mode are ignored.
			EventType<? extends MouseEvent> met = mouse.getEventType();//イベントタイプ読み取り
			if(drawtype == 0 && met == MouseEvent.MOUSE_DRAGGED) {//線画
				// Coordinates are relative to the canvas because the handler is registered on cv.
				nx = mouse.getX();
				ny = mouse.getY();
				drawLine();
			}
			if(drawtype == 1 && met == MouseEvent.MOUSE_CLICKED) {//文字
				// The text is read at click time. An empty field draws nothing visible.
				text = tf2.getText();//テキストフィールド内の文字をtextに読み込む
				nx = mouse.getX();
				ny = mouse.getY();
				drawText();
			}
			if(drawtype == 2 && met == MouseEvent.MOUSE_CLICKED) {//塗りつぶし
				// Fill uses neither the click position nor the shared coordinates.
				drawFill();
			}
		}
	}
	
	
	public static void main(String[] args){
		// launch creates the application instance and calls start on the JavaFX thread.
		launch(args);
	}
}
