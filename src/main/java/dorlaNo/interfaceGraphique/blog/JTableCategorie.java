/*
 * Table for the Odt model that colours each row by its state. Unselected rows alternate white and
 * light grey. The row's ResultatControl error code, fetched from the model, then overrides the
 * background: red for -1 or 1, orange for 2.
 */
package dorlaNo.interfaceGraphique.blog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import referentiel.donnee.referentielElement.ResultatControl;

public class JTableCategorie extends JTable {
	/**
	 * Typed as the Odt model rather than a generic TableModel, so getResultatControl can ask it
	 * for per-row control results.
	 */
	private ModeleModfifReferentielOdt model;

	private static final long serialVersionUID = 7629976500204017273L;

	public JTableCategorie(ModeleModfifReferentielOdt modelModfifReferentielBlogArticle,
			FenetreModifReferentielBlog fenetreModifReferentielBlog) {
		super(modelModfifReferentielBlogArticle);
		this.model = modelModfifReferentielBlogArticle;

		this.setRowHeight(25);
		this.setFont(new Font("Tahoma", Font.PLAIN, 14));
		this.setShowGrid(true);
		this.setGridColor(Color.LIGHT_GRAY);
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int column) {
		Component c = super.prepareRenderer(renderer, row, column);

		// Alternate row color
		if (!isRowSelected(row)) {
			// Even rows are white and odd rows are RGB 240,240,240; for example, row 3 is grey.
			if (row % 2 == 0) {
				c.setBackground(Color.WHITE);
			} else {
				c.setBackground(new Color(240, 240, 240));
			}
		}

		/*
		 * Colorier les lignes en cas d'erreur de saisie
		 */
		// - Erreur parametre manquant => fond rouge.
		if (getResultatControl(row).getcodeErreur() == -1) {

			// These checks run after the striping and whatever the selection, so an error row
			// stays red or orange even when it is selected.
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

	protected ResultatControl getResultatControl(int row) {
		return model.getResultatControl(row);
	}
}
