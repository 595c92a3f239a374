/*
 * Starts the paint program anew before each test and works it the way a person would, by firing
 * buttons, menu items and synthetic mouse events. Each check reads the canvas back through a
 * snapshot. The static fields hold the current window and the controls found in it, and every test
 * shares them. All UI access goes through fx, which runs the code on the JavaFX thread and blocks
 * until it finishes. Platform.startup must run once, before any of these calls.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.EventType;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelReader;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 本物のプログラムを起動し、人が使うようにボタン・メニュー・マウスで操作して結果を見る
 */
public class kadaiTest {
	private static Stage stage;
	private static Scene scene;
	private static Canvas cv;//キャンバス
	private static Label cmlb;//モードアイコン
	private static TextField tf;//保存するファイルの名前
	private static TextField tf2;//文字入力欄

	@BeforeAll
	static void startFx() {
		// JavaFX allows startup only once per JVM, so it goes in BeforeAll rather than BeforeEach.
		Platform.startup(() -> {});
	}

	/** テストごとにプログラムを新しく起動する */
	@BeforeEach
	void startProgram() throws Exception {
		fx(() -> {
			// The old stage is closed only after the new one is showing. Closing the last open
			// window first could make JavaFX exit by itself.
			Stage old = stage;
			stage = new Stage();
			new kadai().start(stage);
			if (old != null)
				old.close();
			scene = stage.getScene();
			// "Canvas" is a type selector, so this finds the first node whose type is Canvas.
			cv = (Canvas) scene.lookup("Canvas");
			// The label that has a context menu is taken as the mode icon. If several labels have
			// one, the last one found wins.
			for (Node n : scene.getRoot().lookupAll(".label"))//右クリックメニュー付きのラベル
				if (((Label) n).getContextMenu() != null)
					cmlb = (Label) n;
			// The field whose prompt is "入力するテキスト" becomes tf2, and any other text field becomes
			// tf.
			for (Node n : scene.getRoot().lookupAll(".text-field"))
				if ("入力するテキスト".equals(((TextField) n).getPromptText()))
					tf2 = (TextField) n;
				else
					tf = (TextField) n;
			return null;
		});
	}

	/** FXスレッドで実行して待つ */
	private static <T> T fx(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<>(c);
		Platform.runLater(task);
		// An exception thrown on the FX thread comes back as an ExecutionException. A stuck FX
		// thread fails the test through a timeout after 10 seconds instead of hanging it.
		return task.get(10, TimeUnit.SECONDS);
	}

	private static void press(String id) throws Exception {
		// The id includes the selector sign, e.g. "#clear". fire runs the button's action without
		// any mouse events.
		fx(() -> { ((ButtonBase) scene.lookup(id)).fire(); return null; });
	}

	/** 項目の中から文字が一致するものを選ぶ */
	private static void choose(List<MenuItem> items, String item) {
		// Every item with matching text is fired. If none matches, nothing happens and no error is
		// raised.
		for (MenuItem rm : items)
			if (rm.getText().equals(item))
				rm.fire();
	}

	/** 描画サイズ > 線/文字 > 小/中/大 */
	private static void size(String menu, String item) throws Exception {
		fx(() -> {
			// Only the first menu of the bar is searched, and the matching entry is cast to a
			// submenu.
			for (MenuItem m : ((MenuBar) scene.lookup(".menu-bar")).getMenus().get(0).getItems())
				if (m.getText().equals(menu))
					choose(((Menu) m).getItems(), item);
			return null;
		});
	}

	/** モードアイコンの右クリックメニューから選ぶ */
	private static void mode(String item) throws Exception {
		fx(() -> { choose(cmlb.getContextMenu().getItems(), item); return null; });
	}

	/** キャンバス上の点(x,y)にマウスイベントを送る */
	private static void mouse(EventType<MouseEvent> type, double x, double y) throws Exception {
		fx(() -> {
			// The MouseEvent constructor takes scene coordinates, so the canvas-local point is
			// converted first. Screen coordinates are left at 0.
			Point2D p = cv.localToScene(x, y);
			// The event has the primary button, click count 1, no modifier keys, the primary
			// button held, stillSincePress true and no pick result.
			cv.fireEvent(new MouseEvent(type, p.getX(), p.getY(), 0, 0, MouseButton.PRIMARY, 1,
					false, false, false, false, true, false, false, false, false, true, null));
			return null;
		});
	}

	private static PixelReader pixels() throws Exception {
		return fx(() -> cv.snapshot(null, null)).getPixelReader();
	}

	/** 白くない画素を囲む四角 {左, 上, 右, 下}、なければ null */
	private static int[] inked() throws Exception {
		PixelReader pr = pixels();
		// The box starts inverted (min 500, max -1). A single ink pixel at (100,100) then gives
		// {100,100,100,100}, and a right edge still at -1 means nothing was drawn.
		int[] b = { 500, 500, -1, -1 };
		for (int y = 0; y < 500; y++)
			for (int x = 0; x < 500; x++)
				if (!pr.getColor(x, y).equals(Color.WHITE)) {
					b[0] = Math.min(b[0], x);
					b[1] = Math.min(b[1], y);
					b[2] = Math.max(b[2], x);
					b[3] = Math.max(b[3], y);
				}
		return b[2] < 0 ? null : b;
	}

	private static String icon() throws Exception {
		return fx(() -> ((ImageView) cmlb.getGraphic()).getImage().getUrl());
	}

	@Test
	void startShowsWindowAndWhiteCanvas() throws Exception {
		assertEquals("ペイントツール", stage.getTitle());
		assertTrue(stage.isShowing());
		assertEquals("描画サイズ", ((MenuBar) scene.lookup(".menu-bar")).getMenus().get(0).getText());
		assertTrue(((RadioButton) scene.lookup("#black")).isSelected());
		assertEquals(500, cv.getWidth());
		assertEquals(500, cv.getHeight());
		assertNull(inked());
		// The total count of .button nodes, minus the clear and save buttons, must leave the 15
		// background buttons.
		assertEquals(15, fx(() -> scene.getRoot().lookupAll(".button").size()) - 2);//背景15個とクリア・保存
		assertTrue(icon().endsWith("line.jpg"));
		assertTrue(tf2.isDisabled());
	}

	@Test
	void dragDrawsDotsAlongIt() throws Exception {
		// Only two drag events are sent and no press, so the midpoint (200,150) must stay white.
		// Each point gets its own dot, and no line is drawn between them.
		mouse(MouseEvent.MOUSE_DRAGGED, 100, 100);
		mouse(MouseEvent.MOUSE_DRAGGED, 300, 200);
		PixelReader pr = pixels();
		assertEquals(Color.BLACK, pr.getColor(105, 105));
		assertEquals(Color.BLACK, pr.getColor(305, 205));
		assertEquals(Color.WHITE, pr.getColor(200, 150));
	}

	@Test
	void lineSizeMenuSetsDotWidth() throws Exception {
		String[] items = { "小", "中", "大" };
		int[] widths = { 3, 10, 30 };
		for (int i = 0; i < 3; i++) {
			press("#clear");
			size("線", items[i]);
			mouse(MouseEvent.MOUSE_DRAGGED, 100, 100);
			int[] b = inked();
			// A tolerance of 1 is allowed. For 中, ink spanning x 100..109 gives 10 and passes.
			assertEquals(widths[i], b[2] - b[0] + 1, 1, items[i]);
			assertEquals(widths[i], b[3] - b[1] + 1, 1, items[i]);
		}
	}

	@Test
	void textSizeMenuSetsTextHeight() throws Exception {
		String[] items = { "小", "中", "大" };
		int[] sizes = { 10, 30, 80 };
		mode("文字");
		fx(() -> { tf2.setText("H"); return null; });
		for (int i = 0; i < 3; i++) {
			press("#clear");
			size("文字", items[i]);
			mouse(MouseEvent.MOUSE_CLICKED, 100, 300);
			int[] b = inked();
			int height = b[3] - b[1] + 1;//大文字Hの高さはフォントサイズの約0.7倍
			// For 大 (80), the height must be strictly between 44 and 68.
			assertTrue(height > sizes[i] * 0.55 && height < sizes[i] * 0.85, items[i] + ": " + height);
		}
	}

	@Test
	void colourButtonsSetColour() throws Exception {
		String[] ids = { "#red", "#blue", "#yellow", "#black" };
		Color[] colours = { Color.RED, Color.BLUE, Color.YELLOW, Color.BLACK };
		for (int i = 0; i < 4; i++) {
			press(ids[i]);
			// Each colour's dot is moved 50 pixels right so that the dots do not overlap.
			mouse(MouseEvent.MOUSE_DRAGGED, 100 + 50 * i, 100);
			assertEquals(colours[i], pixels().getColor(105 + 50 * i, 105), ids[i]);
		}
	}

	@Test
	void modeMenuSwapsIconAndTextField() throws Exception {
		mode("文字");
		assertTrue(icon().endsWith("text.jpg"));
		assertFalse(tf2.isDisabled());
		mode("塗りつぶし");
		assertTrue(icon().endsWith("bucket.jpg"));
		assertTrue(tf2.isDisabled());
		mode("線");
		assertTrue(icon().endsWith("line.jpg"));
		assertTrue(tf2.isDisabled());
	}

	@Test
	void textIsDrawnAboveClickInColour() throws Exception {
		mode("文字");
		press("#red");
		size("文字", "大");
		fx(() -> { tf2.setText("H"); return null; });
		mouse(MouseEvent.MOUSE_CLICKED, 100, 300);
		int[] b = inked();
		// The click point acts as the text's baseline. Ink must start at or right of x 100, end by
		// y 301 and reach above y 260.
		assertTrue(b[0] >= 100 && b[3] <= 301 && b[1] < 260, java.util.Arrays.toString(b));
		Color c = pixels().getColor((b[0] + b[2]) / 2, (b[1] + b[3]) / 2);//Hの横棒の真ん中
		assertEquals(Color.RED, c);
	}

	@Test
	void fillCoversWholeCanvas() throws Exception {
		mode("塗りつぶし");
		press("#blue");
		// A single click at (10,10) must turn even the opposite corner (499,499) blue.
		mouse(MouseEvent.MOUSE_CLICKED, 10, 10);
		PixelReader pr = pixels();
		assertEquals(Color.BLUE, pr.getColor(0, 0));
		assertEquals(Color.BLUE, pr.getColor(499, 499));
	}

	@Test
	void clearTurnsCanvasWhite() throws Exception {
		mode("塗りつぶし");
		mouse(MouseEvent.MOUSE_CLICKED, 10, 10);
		assertNotNull(inked());
		press("#clear");
		assertNull(inked());
	}

	@Test
	void saveWritesCanvasAsPng() throws Exception {
		press("#red");
		mouse(MouseEvent.MOUSE_DRAGGED, 100, 100);
		File file = new File("target/kadaiTest-save.png");
		// The old file is deleted first, so that the read below sees only this save. ImageIO.read
		// returns null for a missing file, and getWidth would then fail.
		file.delete();
		// The program adds ".png" itself, as the file name and the dialog text below show.
		fx(() -> { tf.setText("target/kadaiTest-save"); return null; });//相対パスは作業ディレクトリから
		press("#save");
		BufferedImage img = ImageIO.read(file);
		assertEquals(500, img.getWidth());
		assertEquals(500, img.getHeight());
		PixelReader pr = pixels();
		int differ = 0;
		for (int y = 0; y < 500; y++)
			for (int x = 0; x < 500; x++)
				if (pr.getArgb(x, y) != img.getRGB(x, y))
					differ++;
		assertEquals(0, differ);
		fx(() -> { tf.setText("target/no-such-folder/x"); return null; });//書けない場所
		press("#save");
		// Passes if any open window shows a DialogPane whose text names the path that failed.
		assertTrue(fx(() -> Window.getWindows().stream().anyMatch(w -> w.getScene().getRoot() instanceof DialogPane
				&& ((DialogPane) w.getScene().getRoot()).getContentText().contains("no-such-folder/x.png"))));
	}

	@Test
	void backgroundButtonDrawsItsImage() throws Exception {
		press("#river");
		// The image is loaded from the classpath and compared at its top-left pixel only. The
		// second check rules out a canvas that stayed white.
		Image river = new Image("river.jpg");
		PixelReader pr = pixels();
		assertEquals(river.getPixelReader().getColor(0, 0), pr.getColor(0, 0));
		assertNotEquals(Color.WHITE, pr.getColor(0, 0));
	}

	@Test
	void mouseEventsDrawOnlyInTheirMode() throws Exception {
		// A click in line mode, a drag in fill mode and a click with empty text must all leave the
		// canvas white.
		mouse(MouseEvent.MOUSE_CLICKED, 100, 100);//線モードのクリック
		mode("塗りつぶし");
		mouse(MouseEvent.MOUSE_DRAGGED, 100, 100);//塗りつぶしモードのドラッグ
		mode("文字");
		mouse(MouseEvent.MOUSE_CLICKED, 100, 100);//文字入力欄が空
		assertNull(inked());
	}
}
