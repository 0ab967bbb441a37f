package dorlaNo.interfaceGraphique.blog;

import dorlaNo.interfaceGraphique.ModeleFiltreDonnee;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import referentiel.donnee.referentielElement.ResultatControl;

/**
 * Table for the filter row: every cell is cyan, and the error colours below can never apply
 * because getResultatControl always returns ResultatOK.
 */
public class JTableCategorieFiltre extends JTable {

	private static final long serialVersionUID = 7629976500204017273L;

	public JTableCategorieFiltre(ModeleFiltreDonnee modeleFiltreDonnee) {
		super(modeleFiltreDonnee);
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int column) {
		Component c = super.prepareRenderer(renderer, row, column);

		// Fond cyan pour la ligne de filtre
		c.setBackground(Color.CYAN);

		/*
		 * Colorier les lignes en cas d'erreur de saisie
		 */
		// - Erreur parametre manquant => fond rouge.
		if (getResultatControl(row).getcodeErreur() == -1) {

			c.setBackground(Color.RED);
		}
		// - Erreur de saisie => fond rouge.
		if (getResultatControl(row).getcodeErreur() == 1) {

			c.setBackground(Color.RED);
		}
		// - Attention preferable => fond orange;
		if (getResultatControl(row).getcodeErreur() == 2) {

			c.setBackground(Color.ORANGE);
		}
		return c;
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		return super.getCellEditor(row, column);
	}

	/**
	 * Filter rows are never validated, so the control result is fixed at OK.
	 */
	protected ResultatControl getResultatControl(int row) {
		return ResultatControl.ResultatOK;
	}
}
