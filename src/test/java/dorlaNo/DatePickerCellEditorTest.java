/*
 * Drives the date cell editor directly: a typed dd/MM/yyyy text must be committed as the same day,
 * and text that is not a date must be refused after a message naming it.
 */
package dorlaNo;

import static main.Outils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DatePickerCellEditorTest {

	/**
	 * Une date tapee est rendue en Date ; une saisie qui n'est pas une date est refusee.
	 */
	@Test
	void uneSaisieQuiNEstPasUneDateEstRefusee() throws Exception {
		DatePickerCellEditor editeur = new DatePickerCellEditor();
		JSpinner spinner = (JSpinner) editeur.getTableCellEditorComponent(new JTable(), new Date(), true, 0, 0);
		var champ = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();

		surEDT(() -> champ.setText("25/12/2025"));
		surEDT(() -> assertTrue(editeur.stopCellEditing()));
		assertEquals("25/12/2025", new SimpleDateFormat("dd/MM/yyyy").format((Date) editeur.getCellEditorValue()));

		surEDT(() -> champ.setText("pas une date"));
		CompletableFuture<Boolean> accepte = new CompletableFuture<>();
		// Not waited on, because the refusal opens a modal dialog that blocks this call until
		// fermerMessage closes it from the test thread; the future then yields false.
		SwingUtilities.invokeLater(() -> accepte.complete(editeur.stopCellEditing()));
		assertTrue(fermerMessage().contains("pas une date"));
		assertFalse(accepte.get());
	}
}
