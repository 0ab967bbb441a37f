/*
 * Table model for the blog categories that holds no data of its own. Every read, edit, add, delete
 * and move goes through the window's ServiceReferentielBlog. The table may show a filtered subset,
 * so listIndiceAfichable maps each visible row to its index in the service's category list. Edits,
 * additions and deletions also ask the panel to refresh the Odt category boxes, so setPanel must
 * be called before any of them.
 */
package dorlaNo.interfaceGraphique.blog;

import dorlaNo.interfaceGraphique.ModeleModfifReferentiel;

import referentiel.donnee.referentielElement.Categorie;
import referentiel.donnee.referentielElement.ResultatControl;

public class ModeleModfifReferentielCategorie extends ModeleModfifReferentiel {
	private static final long serialVersionUID = 1L;
	private PannelModficationReferentielCategorie panel;
	private FenetreModifReferentielBlog fenetreModifReferentielBlog;

	public ModeleModfifReferentielCategorie(
			FenetreModifReferentielBlog fenetreModifReferentielBlog) {
		super(new Categorie());
		this.fenetreModifReferentielBlog = fenetreModifReferentielBlog;
		initialiseFiltre();

	}

	public void setPanel(PannelModficationReferentielCategorie panel) {
		this.panel = panel;
	}

	@Override
	protected Object getValueAtList(int rowIndex, int columnIndex) {
		// Reads by raw service index, with no filter mapping.
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getValueAtListCategories(rowIndex, columnIndex);
	}

	@Override
	protected Object getValueAtListfichable(int rowIndex, int columnIndex) {
		// The visible row is translated through listIndiceAfichable; for example, if only
		// categories 2 and 5 pass the filter, row 1 reads category 5.
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getValueAtListCategories(
						listIndiceAfichable.get(rowIndex), columnIndex);
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		fenetreModifReferentielBlog.getReferentielBlog().modifierCategorie(
				value, listIndiceAfichable.get(rowIndex),
				columnIndex);
		fireTableDataChanged();
		fireTableCellUpdated(rowIndex, columnIndex);
		panel.appelRafraichirlisteBox();
	}

	@Override
	protected int nbposte() {

		return fenetreModifReferentielBlog.getReferentielBlog().nbPosteCategorie();
	}

	@Override
	public void ajout() {
		fenetreModifReferentielBlog.getReferentielBlog().ajoutCategorie();
		// The service appends the new category, so its index is the new count minus one; adding
		// that index makes the row visible without rerunning the filter.
		listIndiceAfichable.add(fenetreModifReferentielBlog
				.getReferentielBlog().nbPosteCategorie() - 1);
		rafraichirTable();
		panel.appelRafraichirlisteBox();
	}

	@Override
	public void supprimer(int selectedRow) {
		// The service index is read before SuprimerAListeAfichable drops the visible row that held
		// it.
		final int indice = listIndiceAfichable.get(selectedRow);
		fenetreModifReferentielBlog.getReferentielBlog().removeCategorie(indice);
		SuprimerAListeAfichable(selectedRow);
		rafraichirTable();
		panel.appelRafraichirlisteBox();
	}

	@Override
	protected ResultatControl getResultatControlAtListfichable(int rowIndex) {
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getResultatControlCategories(listIndiceAfichable.get(rowIndex));
	}

	public void restaurer() {
		initialiseFiltre();
		rafraichirTable();
	}

	@Override
	public void descendre(int row) {
		fenetreModifReferentielBlog.getReferentielBlog().descendreCategorie(
				listIndiceAfichable.get(row));
		rafraichirTable();
	}

	@Override
	public void monter(int row) {
		fenetreModifReferentielBlog.getReferentielBlog().monterCategorie(
				listIndiceAfichable.get(row));
		rafraichirTable();
	}

	@Override
	public ResultatControl getControlGlobal() {
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getResultatControlGlobal();
	}

}
