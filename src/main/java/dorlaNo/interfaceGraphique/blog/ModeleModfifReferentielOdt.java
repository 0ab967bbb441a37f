/*
 * Table model for the blog's Odt articles, built like the category model. The data lives in the
 * window's ServiceReferentielBlog, and listIndiceAfichable maps each visible row to an article
 * index. Edits and deletions also ask the panel to refresh its category boxes, so setPanel must
 * run before them. getCategorie reads an article's category from a visible row.
 */
package dorlaNo.interfaceGraphique.blog;

import dorlaNo.interfaceGraphique.ModeleModfifReferentiel;

import referentiel.donnee.referentielElement.Categorie;
import referentiel.donnee.referentielElement.Odt;
import referentiel.donnee.referentielElement.ResultatControl;

public class ModeleModfifReferentielOdt extends ModeleModfifReferentiel {
	private static final long serialVersionUID = 1L;
	private PannelModficationReferentielOdt panel;
	private FenetreModifReferentielBlog fenetreModifReferentielBlog;

	public ModeleModfifReferentielOdt(
			FenetreModifReferentielBlog fenetreModifReferentielBlog) {
		super(new Odt());
		this.fenetreModifReferentielBlog = fenetreModifReferentielBlog;
		initialiseFiltre();

	}

	public void setPanel(PannelModficationReferentielOdt panel) {
		this.panel = panel;
	}

	@Override
	protected Object getValueAtList(int rowIndex, int columnIndex) {
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getValueAtListarticlesOdt(rowIndex, columnIndex);
	}

	@Override
	protected Object getValueAtListfichable(int rowIndex, int columnIndex) {
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getValueAtListarticlesOdt(listIndiceAfichable.get(rowIndex),
						columnIndex);
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// A null value is ignored: the service is not called and no table event is fired.
		if (value != null) {
		fenetreModifReferentielBlog.getReferentielBlog().modifierOdt(value,
				listIndiceAfichable.get(rowIndex), columnIndex);
		fireTableDataChanged();
		fireTableCellUpdated(rowIndex, columnIndex);
		panel.appelRafraichirlisteBox();
		}
	}

	@Override
	protected int nbposte() {

		return fenetreModifReferentielBlog.getReferentielBlog().nbPosteOdt();
	}

	@Override
	public void ajout() {
		
	}

	@Override
	public void supprimer(int selectedRow) {
		// The service index is taken before SuprimerAListeAfichable removes the visible row; for
		// example, visible row 0 mapped to article 4 deletes article 4.
		final int indice = listIndiceAfichable.get(selectedRow);
		fenetreModifReferentielBlog.getReferentielBlog().removeOdt(indice);
		SuprimerAListeAfichable(selectedRow);
		rafraichirTable();
		panel.appelRafraichirlisteBox();
	}

	@Override
	protected ResultatControl getResultatControlAtListfichable(int rowIndex) {
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getResultatControlarticlesOdt(listIndiceAfichable.get(rowIndex));
	}

	public void restaurer() {
		initialiseFiltre();
		// A full data-change event is fired before rafraichirTable, here and in rafraichir.
		fireTableDataChanged();
		rafraichirTable();
	}

	public void rafraichir() {
		fireTableDataChanged();
		rafraichirTable();
	}

	@Override
	public void descendre(int row) {
		fenetreModifReferentielBlog.getReferentielBlog().descendrearticlesOdt(
				listIndiceAfichable.get(row));
		rafraichirTable();
	}

	@Override
	public void monter(int row) {
		fenetreModifReferentielBlog.getReferentielBlog().monterarticlesOdt(
				listIndiceAfichable.get(row));
		rafraichirTable();
	}

	@Override
	public ResultatControl getControlGlobal() {
		return fenetreModifReferentielBlog.getReferentielBlog()
				.getResultatControlGlobal();
	}

	/**
	 * j is a visible row; it is mapped to the article index before the category is read from
	 * getarticlesOdt().
	 */
	public Categorie getCategorie(int j) {
		return fenetreModifReferentielBlog.getReferentielBlog().getarticlesOdt().get(
				listIndiceAfichable.get(j)).getCategorieArticle();
	}

}
