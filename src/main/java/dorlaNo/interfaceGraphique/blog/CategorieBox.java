/*
 * Drop-down list of the blog referential's categories. The constructor fills it once from
 * getCategories(). rafraichir() empties it and refills it from the same source, so the list shows
 * category edits only after rafraichir is called.
 */
package dorlaNo.interfaceGraphique.blog;

import java.util.ArrayList;

import javax.swing.JComboBox;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Categorie;

public class CategorieBox extends JComboBox<Categorie> {

	private static final long serialVersionUID = 5175729114991856950L;
	private ServiceReferentielBlog referentiel;

	public CategorieBox(ServiceReferentielBlog referentiel) {
		super();
		this.referentiel = referentiel;

		ArrayList<Categorie> tabCategorie = this.referentiel.getCategories();

		for (int j = 0; j < tabCategorie.size(); j++) {
			this.addItem(tabCategorie.get(j));
		}

	}

	public void rafraichir() {
		// Clearing first stops categories from being listed twice.
		this.removeAllItems();
		ArrayList<Categorie> tabCategorie = this.referentiel.getCategories();

		for (int j = 0; j < tabCategorie.size(); j++) {
			this.addItem(tabCategorie.get(j));
		}
	}

}
