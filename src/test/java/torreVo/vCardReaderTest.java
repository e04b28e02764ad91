/*
 * Drives the vCardReader window through its Swing components to check what it extracts from .vcf
 * files written into a temporary folder. Each test builds a fresh frame on the event thread, types
 * a path, clicks the button or picks a combo entry, and then reads the status label. Every UI call
 * goes through invokeAndWait, so the label is read only after the handlers have finished.
 */
package torreVo;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class vCardReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private vCardReader frame;
	private JComboBox<?> resultComboBox;
	private JButton extractButton;
	private JTextField pathTextField;
	private JLabel infoLabel;

	@Before
	public void build() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new vCardReader();
			for (Component c : frame.getContentPane().getComponents()) {
				// Components are told apart only by type. Anything that is not a combo box, button
				// or text field is cast to a JPanel whose first child is taken as the status
				// label, so adding another kind of component to the frame would make this cast
				// fail.
				if (c instanceof JComboBox) resultComboBox = (JComboBox<?>) c;
				else if (c instanceof JButton) extractButton = (JButton) c;
				else if (c instanceof JTextField) pathTextField = (JTextField) c;
				else infoLabel = (JLabel) ((JPanel) c).getComponent(0);
			}
		});
	}

	@After
	public void dispose() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	/** Writes a .vcf file with the given lines and returns its path. */
	private String vcf(String... lines) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), Arrays.asList(lines));
		return file.getPath();
	}

	/** Types the path, presses Extract and returns the status line. */
	private String extract(String path) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			pathTextField.setText(path);
			extractButton.doClick();
		});
		return infoLabel.getText();
	}

	/**
	 * Selecting an index makes the frame show that entry's number, and the status text is read
	 * only after the selection has been handled on the event thread.
	 */
	private String select(int index) throws Exception {
		SwingUtilities.invokeAndWait(() -> resultComboBox.setSelectedIndex(index));
		return infoLabel.getText();
	}

	private List<Object> names() {
		List<Object> names = new ArrayList<Object>();
		for (int i = 0; i < resultComboBox.getItemCount(); i++)
			names.add(resultComboBox.getItemAt(i));
		return names;
	}

	@Test
	public void extractListsEveryNameInOrder() throws Exception {
		String path = vcf("BEGIN:VCARD", "FN:Jane Doe", "TEL;CELL;PREF:+447700900001", "END:VCARD",
				"BEGIN:VCARD", "FN:John Roe", "TEL;CELL;PREF:+447700900002", "END:VCARD",
				"BEGIN:VCARD", "FN:Ann Poe", "TEL;CELL;PREF:+447700900003", "END:VCARD");
		assertEquals("Number: | Found names: 3", extract(path));
		assertEquals(Arrays.asList("Jane Doe", "John Roe", "Ann Poe"), names());
	}

	@Test
	public void choosingAnEntryShowsItsNumberAfterEachExtract() throws Exception {
		// These lines have no BEGIN/END markers, yet two records are expected, so names and
		// numbers pair up by the order of the FN and TEL lines; index 1 gives the second number.
		extract(vcf("FN:Jane Doe", "TEL;CELL;PREF:+447700900999", "FN:John Roe", "TEL;CELL;PREF:+447700900123"));
		assertEquals("Number: +447700900123 | Found records: 2", select(1));
		// A second Extract replaces both the names and their numbers.
		extract(vcf("FN:Ann Poe", "TEL;CELL;PREF:+15550001", "FN:Bob Loe", "TEL;CELL;PREF:+15550002",
				"FN:Cy Moe", "TEL;CELL;PREF:+15550003"));
		assertEquals("Number: +15550002 | Found records: 3", select(1));
	}

	@Test
	public void errorPathsAreToldOrStopTheExtraction() throws Exception {
		assertEquals("Path does not exist", extract(new File(folder.getRoot(), "missing.vcf").getPath()));
		assertEquals("Status: Given path is not a file", extract(folder.newFolder().getPath()));
		// The fourth line is a plain TEL without the CELL;PREF form, and only the name read before
		// it is listed, so extraction stops at that line.
		extract(vcf("FN:Jane Doe", "TEL;CELL;PREF:+447700900001", "FN:John Roe", "TEL:12345", "FN:Ann Poe",
				"TEL;CELL;PREF:+447700900003"));
		assertEquals(Arrays.asList("Jane Doe"), names());
	}
}
