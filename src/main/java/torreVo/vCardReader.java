package torreVo;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Scanner;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class vCardReader extends javax.swing.JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JComboBox<String> resultComboBox = null;
	private JButton extractButton = null;
	private JTextField pathTextField = null;
	private JPanel infoPanel = null;
	private JLabel infoLabel = null;
	/**
	 * This holds one number per combo entry, at the same index.
	 */
	private ArrayList<String> numbers = new ArrayList<String>();
	/**
	 * This method initializes resultComboBox	
	 * 	
	 * @return javax.swing.JComboBox
	 */
	private JComboBox<String> getResultComboBox() {
		if (resultComboBox == null) {
			resultComboBox = new JComboBox<String>();
			resultComboBox.setBounds(new Rectangle(10, 35, 233, 25));
			resultComboBox.addItemListener(new java.awt.event.ItemListener() {   
				public void itemStateChanged(java.awt.event.ItemEvent e) {                                     
					// This runs on deselection events while an entry is still selected, and reads
					// numbers at the combo's index, so both must stay the same length and order.
					if (e.getStateChange() != ItemEvent.SELECTED && resultComboBox.getSelectedIndex() > -1)
						infoLabel.setText("Number: " + numbers.get(resultComboBox.getSelectedIndex()) + " | Found records: " + resultComboBox.getItemCount());
				}
			});
		}
		return resultComboBox;
	}
	/**
	 * This method initializes extractButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getExtractButton() {
		if (extractButton == null) {
			extractButton = new JButton();
			extractButton.setLocation(new Point(256, 11));
			extractButton.setText("Extract");
			extractButton.setSize(new Dimension(105, 20));
			extractButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					String line = "";
					String numberLine = "";
					Scanner vCardFile = null;
					File vCard = new File(pathTextField.getText());
					try {
						if (!vCard.exists())
							infoLabel.setText("Path does not exist");
						else if (vCard.isFile()) {
							vCardFile = new Scanner(new FileReader(pathTextField.getText()));
							// Both lists are cleared together so each name keeps the same index as
							// its number.
							resultComboBox.removeAllItems();
							numbers.removeAll(numbers);
							while (vCardFile.hasNext()) {
								line = vCardFile.nextLine();
								if (line.contains("FN:")) {
									numberLine = vCardFile.nextLine();
									// The line after "FN:" is taken as the number, with its first
									// 14 characters dropped. A shorter or missing line throws, and
									// the exception is caught below.
									// It is read before the name is listed, so a throw leaves both
									// lists the same length.
									numbers.add(numberLine.substring(14));
									// This drops the "FN:" prefix, so "FN:Jane Doe" lists as "Jane
									// Doe".
									resultComboBox.addItem(line.substring(3));
								}
							}
							infoLabel.setText("Number: | Found names: " + resultComboBox.getItemCount());
						}else
							infoLabel.setText("Status: Given path is not a file");
					} catch (Exception ee){
						System.out.println(ee);
						infoLabel.setText("Status: Could not read the file");
					} finally {
						if (vCardFile != null)
							vCardFile.close();
					}
				}
			});
		}
		return extractButton;
	}
	/**
	 * This method initializes pathTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getPathTextField() {
		if (pathTextField == null) {
			pathTextField = new JTextField();
			pathTextField.setBounds(new Rectangle(9, 11, 236, 20));
			pathTextField.setText("");
		}
		return pathTextField;
	}
	/**
	 * This method initializes infoPanel and infoLabel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getInfoPanel() {
		if (infoPanel == null) {
			// infoLabel is created here, not at field declaration. getJContentPane calls this
			// before the frame is shown, so the listeners find it set.
			infoLabel = new JLabel();
			infoLabel.setText("Number:  | Found records: 0");
			infoLabel.setBounds(new Rectangle(4,6,346,16));
			infoPanel = new JPanel();
			// A null layout means the setBounds values position the children.
			infoPanel.setLayout(null);
			infoPanel.setBounds(new Rectangle(10, 65, 353, 30));
			infoPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
			infoPanel.add(infoLabel, null);
		}
		return infoPanel;
	}

	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				vCardReader thisClass = new vCardReader();
				thisClass.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				thisClass.setVisible(true);
			}
		});
	}

	/**
	 * This is the default constructor
	 */
	public vCardReader() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
        this.setSize(377, 136);
        this.setContentPane(getJContentPane());
        this.setTitle("vCardReader v1.0");
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getResultComboBox(), null);
			jContentPane.add(getExtractButton(), null);
			jContentPane.add(getPathTextField(), null);
			jContentPane.add(getInfoPanel(), null);
		}
		return jContentPane;
	}
}
