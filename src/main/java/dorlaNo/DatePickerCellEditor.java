package dorlaNo;

import java.awt.Component;
import java.text.ParseException;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerDateModel;
import javax.swing.table.TableCellEditor;

/**
 * Editeur des cellules Date : la date se choisit avec les fleches ou se tape (jj/mm/aaaa). Une
 * saisie qui n'est pas une date est refusee et l'edition reste ouverte.
 */
public class DatePickerCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;
	/**
	 * Bound to the spinner by the constructor; stopCellEditing reads the typed text from its field
	 * to show it in the error message.
	 */
	private final JSpinner spinner = new JSpinner(new SpinnerDateModel());
	private final JSpinner.DateEditor editeur = new JSpinner.DateEditor(spinner, "dd/MM/yyyy");

	public DatePickerCellEditor() {
		spinner.setEditor(editeur);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// A value that is not a Date, null included, opens the editor on the current date and
		// time.
		spinner.setValue(value instanceof Date ? value : new Date());
		return spinner;
	}

	@Override
	public Object getCellEditorValue() {
		return spinner.getValue();
	}

	@Override
	public boolean stopCellEditing() {
		try {
			// Typed text reaches the model only once committed. A parse failure shows the text and
			// returns false, so the table keeps the editor open.
			spinner.commitEdit();
		} catch (ParseException e) {
			JOptionPane.showMessageDialog(null, "Date invalide : " + editeur.getTextField().getText());
			return false;
		}
		return super.stopCellEditing();
	}
}
