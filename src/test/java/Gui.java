import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds the parts of the open windows by type, text or place, clicks buttons and
 * answers their file dialogs on the event thread, as a user would.
 */
final class Gui {
	private Gui() {
	}

	/** Every component of the given type below root, in the order the window lays them out. */
	static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	static AbstractButton button(Container root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Clicks a button whose handler does not open a dialog, and waits until the handler returns. */
	static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/**
	 * Clicks a button that opens a file dialog, then approves the dialog on file, or cancels it when
	 * file is null, and waits until the button's handler returns.
	 */
	static void clickAndAnswer(AbstractButton button, File file) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			button.doClick();
			done.countDown();
		});
		JFileChooser[] chooser = new JFileChooser[1];
		for (int i = 0; i < 100 && chooser[0] == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					List<JFileChooser> found = all(w, JFileChooser.class);
					if (w.isShowing() && !found.isEmpty()) {
						chooser[0] = found.get(0);
					}
				}
			});
		}
		assertNotNull("no file dialog opened", chooser[0]);
		SwingUtilities.invokeAndWait(() -> {
			if (file == null) {
				chooser[0].cancelSelection();
			} else {
				chooser[0].setSelectedFile(file);
				chooser[0].approveSelection();
			}
		});
		assertTrue("the click did not finish", done.await(10, TimeUnit.SECONDS));
	}

	static void disposeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}
}
