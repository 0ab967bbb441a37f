package referentiel;

import braraDor.referentiel.FichierCSVCategorie;
import braraDor.referentiel.FichierCSVOdt;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;

import main.Parametre;

import referentiel.donnee.referentielElement.Categorie;
import referentiel.donnee.referentielElement.Odt;
import referentiel.donnee.referentielElement.ResultatControl;

import traduction.Langue;

/**
 * In-memory referential of the blog: articles, categories, and the presentation and recommendation
 * documents, with snapshots used by restaurerReferentiel.
 */
public class ServiceReferentielBlog extends ServiceReferentiel {
	
	private ArrayList<Odt> articlesOdt = new ArrayList<Odt>();
	private ArrayList<Categorie> Categories = new ArrayList<Categorie>();
	private Odt PresentationOdt = new Odt();
	private Odt RecomendationOdt = new Odt();
	
	
	/**
	 * These are shallow copies. A restore brings back which elements are in the lists and their
	 * order, but field changes made on those same objects are not undone.
	 */
	private ArrayList<Odt> savearticlesOdt = new ArrayList<Odt>();
	private ArrayList<Categorie> saveCategories = new ArrayList<Categorie>();
	
	
	/**
	 * Order matters: load, make sure there is at least one category and persist it, take the
	 * snapshots, then run the checks.
	 */
	public ServiceReferentielBlog() {
		chargerReferentiel();
		if (Categories.size() == 0) {
			Categories.add(getCategorieParDefault());
			sauverReferentiel();
		}
		
		savearticlesOdt = new ArrayList<Odt>(articlesOdt);
		saveCategories = new ArrayList<Categorie>(Categories);
		controlCoherenceReferentiel();
	}
	
	
	public ArrayList<Odt> getarticlesOdt() {
		return articlesOdt;
	}
	/**
	 * retourne une arraylist de Odt ayant comme categorie celle passé en parametre
	 * @param categorie
	 * @return
	 */
	public ArrayList<Odt> getarticlesOdt(Categorie categorie) {
		ArrayList<Odt> retour = new ArrayList<Odt>(); 
		for (Odt odt : articlesOdt) {
			if (odt.getCategorieArticle().doublon(categorie)) {
				retour.add(odt);
			}		
		}
		return retour;
	}
	
	public Odt getarticlesOdt(int i) {
		return articlesOdt.get(i);
	}
	public ArrayList<Categorie> getCategories() {
		return Categories;
	}
	
	
	/**
	 * Returns the categories used by at least one article, in the order of Categories.
	 */
	public ArrayList<Categorie> getCategoriesUtilise() {
		ArrayList<Categorie> retour = new ArrayList<Categorie>();
		for (Categorie c : Categories) {
			boolean utilise = false;
			for (Odt odt : articlesOdt) {
				if (c.doublon(odt.getCategorieArticle())) {
					utilise = true;
					break;
				}
			}
			if (utilise) {
				retour.add(c);
			}
		}
		
		return retour;
	}
	
	
	public Categorie getCategories(int i) {
		return Categories.get(i);
	}
	public Odt getPresentationOdt() {
		return PresentationOdt;
	}
	public void setPresentationOdt(Odt presentationOdt) {
		PresentationOdt = presentationOdt;
	}
	public Odt getRecomendationOdt() {
		return RecomendationOdt;
	}
	public void setRecomendationOdt(Odt recomendationOdt) {
		RecomendationOdt = recomendationOdt;
	}
	
	
	public Object getValueAtListarticlesOdt(int rowIndex, int columnIndex) {
		return articlesOdt.get(rowIndex).getValeurColone(columnIndex);
	}
	
	public Object getValueAtListCategories(int rowIndex, int columnIndex) {
		return Categories.get(rowIndex).getValeurColone(columnIndex);
	}
	
	public ResultatControl getResultatControlarticlesOdt(int rowIndex) {
		return articlesOdt.get(rowIndex).getResultatControl();
		
	}
	
	public ResultatControl getResultatControlCategories(int rowIndex) {
		return Categories.get(rowIndex).getResultatControl();

	}
	
	
	
	/**
	 * retourne une categorie par defaut
	 * @return
	 */
	private Categorie getCategorieParDefault() {
		return new Categorie();
	}

	@Override
	public void restaurerReferentiel() {
		// The restored lists are written to disk immediately.
		articlesOdt = new ArrayList<Odt>(savearticlesOdt);
		Categories = new ArrayList<Categorie>(saveCategories);
		sauverReferentiel();
	}
	

	
	/**
	 * charge le referentiel dans le service referentiel
	 */
	private void chargerReferentiel() {
		FichierCSVCategorie fichierCSVCategorie = new FichierCSVCategorie();
		Categories = fichierCSVCategorie.getTabDonnee();
		
		FichierCSVOdt fichierCSVOdt = new FichierCSVOdt();
		ArrayList<Odt> save = fichierCSVOdt.getTabDonnee();
		// File layout: index 0 is the presentation, index 1 is the recommendation, and the
		// remaining entries are the articles. When the file is empty, the current fields are kept
		// as they are.
		if (save.size() > 0) {
			// le premier est le odt présentation
			PresentationOdt = save.get(0);
			PresentationOdt.setArticleDeBlog(false);
			//le second est la recomendation
			RecomendationOdt = save.get(1);
			RecomendationOdt.setArticleDeBlog(false);
			
			//les suivants sont les artciles du blogs
			articlesOdt = new ArrayList<Odt>();
			for(int i=2;i<save.size();i++) {
				articlesOdt.add(save.get(i));
			}	
		}
	}
	
	
	/**
	 * charge le referentiel dans le service referentiel
	 * les valeurs de resultatControl seront conservées
	 */
	public void chargerReferentielEnConservantResultatControl() {
		//conservation des anciennes valeurs de resultatcontrolle
		ResultatControl[] tabResultatControlarticlesOdt = new ResultatControl[articlesOdt.size()];
		ResultatControl[] tabResultatControlCategories = new ResultatControl[Categories.size()]; 
		
		for (int i=0; i < articlesOdt.size(); i++) {
			tabResultatControlarticlesOdt[i] = articlesOdt.get(i).getResultatControl();
		}		
		
		for (int i=0; i < Categories.size(); i++) {
			tabResultatControlCategories[i] = Categories.get(i).getResultatControl();
		}		
		
		ResultatControl rg = this.getResultatControlGlobal();
		//maj des objets par ceux du referentiel
		chargerReferentiel();
		// remise des anciennes valeurs de resultatcontrolle
		for (int i=0; i < articlesOdt.size(); i++) {
			articlesOdt.get(i).setResultatControl(tabResultatControlarticlesOdt[i]);
		}		
		
		for (int i=0; i < Categories.size(); i++) {
			Categories.get(i).setResultatControl(tabResultatControlCategories[i]);
		}		
		
		setResultatControlGlobal(rg);
	}
	
	
	/**
	 * s'occupe uniquement de la partie qui a été modifé par l'utilisateur par la methode modifier si possible
	 */
	public void sauverReferentielPartiel() {
		// Sorted before writing so that the file keeps the articles in date order. The
		// presentation and recommendation go first to match the layout read by chargerReferentiel.
		trie();
		
		//Categorie
		FichierCSVCategorie fichierCSVCategorie = new FichierCSVCategorie();
		
		//par defaut on ecrit tout, à faire seulement si ok actuellement ?
		fichierCSVCategorie.setTabDonnee(Categories);
		
		//odt
		ArrayList<Odt> save = new ArrayList<Odt>();
		save.add(PresentationOdt);
		save.add(RecomendationOdt);
		save.addAll(articlesOdt);
		
		FichierCSVOdt fichierCSVOdt = new FichierCSVOdt();
		fichierCSVOdt.setTabDonneePartiel(save);
	}
	
	
	public void sauverReferentielSansTrie() {
		Parametre P = new Parametre();
		Path pathDossierSaveReferentiel = P.getPathDossierSaveReferentiel();
		try {
			// The save folder is emptied before a full write. If emptying fails, the error is
			// printed and the write still happens.
			viderDossier(pathDossierSaveReferentiel);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//Categorie
		FichierCSVCategorie fichierCSVCategorie = new FichierCSVCategorie();
		fichierCSVCategorie.setTabDonnee(Categories);
		
		//odt
		ArrayList<Odt> save = new ArrayList<Odt>();
		save.add(PresentationOdt);
		save.add(RecomendationOdt);
		save.addAll(articlesOdt);
		
		FichierCSVOdt fichierCSVOdt = new FichierCSVOdt();
		fichierCSVOdt.setTabDonnee(save);
		
	}
	
	public void sauverReferentiel() {
		trie();
		
		sauverReferentielSansTrie();
		
		
	}
	
	
	/**
	 * trie les artcile par date du plus recent vers le plus ancien
	 */
	private void trie() {
		// t2 is compared to t1 so that the sort is descending, with the most recent publication
		// first.
		articlesOdt.sort((t1,t2)->t2.getDatePremierePublication().compareTo(t1.getDatePremierePublication()));	
	}
	

	
	/**
	 * Every result is reset to OK before the checks run. Each call therefore recomputes the
	 * results from scratch, and the checks can only lower them.
	 */
	private void controlCoherenceReferentiel() {		
		trie();
		toUpperCase();

		// The non-empty check runs before the default-category check, so the default category is
		// present before articles are linked to categories.
		initialiserResultatAOK();
		verifierCategoriePasVide();
		verifierCategoriepardefaultPresent();
		verifierarticlesOdtDoublon();
		verifierCategorieDoublon();	
		verifierLienOdtEtCategorie();
		
	}
	
	private void toUpperCase() {
		//les noms des categories en grande lettres
		for(int i=0; i< Categories.size(); i++) {
			Categories.get(i).setName(Categories.get(i).getName().toUpperCase());
		}
	}
	
	
	/**
	 * initialise tous les resultat a ok
	 */
	private void initialiserResultatAOK() {
		mettreAok();
		for(int i=0;i<Categories.size();i++) {
			Categories.get(i).mettreAok();
		}
		for(int i=0;i<articlesOdt.size();i++) {
			articlesOdt.get(i).mettreAok();
		}	
	}

	/**
	 * controle la présence d'au moins une Categorie, la créé sinon
	 */
	private void verifierCategoriePasVide() {
		if (Categories.size() == 0) {
			Categorie d = getCategorieParDefault();
			// A category added here is flagged so that the default cannot be deleted or modified.
			d.setResultatControl(ResultatControl.ResultatInterditSuprimerOuModifierValeurparDefault);
			Categories.add(d);
		}	
	}
	
	/**
	 * controle si la Categorie par default est bien presente, sinon l'ajoute avec le resultat interdit de modif valeur par default
	 */
	private void verifierCategoriepardefaultPresent() {
		Categorie d;
		Categorie CategorieParDefault = getCategorieParDefault();
		boolean CategorieParDefaultPresent = false;
		
				
		for(int i=0;i<Categories.size();i++) {
			d = Categories.get(i);
			// Presence is tested with doublon against a fresh default category, not with equals.
			if (d.doublon(CategorieParDefault)) {
				CategorieParDefaultPresent = true;
			}	
		}
		if (!CategorieParDefaultPresent) {
			CategorieParDefault.setResultatControl(ResultatControl.ResultatInterditSuprimerOuModifierValeurparDefault);
			Categories.add(CategorieParDefault);
		}		
	}
	
	
	/**
	 * controle si les articlesOdt sont en double, estnetraire les odt en double si ce sont des ajout encore non enregistré
	 */
	private void verifierarticlesOdtDoublon() {
		Odt d1;
		Odt d2;
		ResultatControl r1;
		ResultatControl r2;
		
		for (int i=0;i<articlesOdt.size();i++) {
			d1 = articlesOdt.get(i);
			for(int j=0;j<articlesOdt.size();j++) {
				d2 = articlesOdt.get(j);
				
				// Each pair is seen twice, as (i, j) and as (j, i). When neither is flagged
				// ResultatOKAjout, both are marked as cancelled duplicates and the global result
				// drops to ResultatPresqueOk. Otherwise the one flagged ResultatOKAjout is removed,
				// and the indexes are moved back so that no article is skipped.
				if (d1.doublon(d2)) {
					//sur les doublon, on met doublon annule a moins qu'un des deux soit ResultatOkAjout, auquel cas, c'est ajout qui sera enlevé
					//le compte les deux comme doublon
					if (i==j) {
						//un element n'est pas son propre doublon
					}
					else {
						r1 = d1.getResultatControl();
						r2 = d2.getResultatControl();
						
						if (!r1.equals(ResultatControl.ResultatOKAjout) && !r2.equals(ResultatControl.ResultatOKAjout)) {
							//on ne peut pas savoir qui est le doublon
							d1.setResultatControl(ResultatControl.ResultatDoublonAnnule);
							d2.setResultatControl(ResultatControl.ResultatDoublonAnnule);
							this.setResultatControlGlobal(ResultatControl.ResultatPresqueOk);	
						}
						else {		
							if (r1.equals(ResultatControl.ResultatOKAjout)) {
								//c'est le d1 qui est enlevé
								articlesOdt.remove(i);
								i--;
								break;
							}
							else {
								//d2 est ajoute, c'est d2 qui est enleve
								articlesOdt.remove(j);
								if (j < i) {
									i--;
								}
								j--;
							}	
						}
					}
				}
			}
		}		
	}
	
	
	/**
	 * controle si les Categories sont en double, les annule si tel est le cas
	 */
	private void verifierCategorieDoublon() {
		Categorie d1;
		Categorie d2;
		for (int i=0;i< Categories.size();i++) {
			d1 = Categories.get(i);
			for(int j=0;j<Categories.size();j++) {
				d2 = Categories.get(j);
				
				// Category duplicates are always both marked as cancelled and never removed.
				if (d1.doublon(d2)) {
					//sur les doublon, on met tjrs doublon annule le compte les deux comme doublon
					if (i==j) {
						//un element n'est pas son propre doublon
					}
					else {
						d1.setResultatControl(ResultatControl.ResultatDoublonAnnule);
						d2.setResultatControl(ResultatControl.ResultatDoublonAnnule);
						this.setResultatControlGlobal(ResultatControl.ResultatPresqueOk);	
					}
				}
			}
		}		
	}
	
	
	/**
	 * controle si les odt ont une Categorie qui existe bien dans Categories
	 * si elle n'existe pas il la met sous la categorie par defaut
	 * 
	 */
	private void verifierLienOdtEtCategorie() {
		boolean c1Present;
		Categorie c1;
		Categorie c;
		
		for (Odt d:articlesOdt) {			
			c1Present = false;
			c1 = d.getCategorieArticle();
			
			for (Iterator<Categorie> iterator = Categories.iterator(); iterator.hasNext();) {
				c = iterator.next();
				if (c1.doublon(c)) {
					c1Present = true;
				}
			}
			
			// An article whose category matches no category gets the default category and is
			// flagged ResultatTransactionAvecDefParDefault.
			if (!c1Present) {
				d.setCategorieArticle(getCategorieParDefault());
				d.setResultatControl(ResultatControl.ResultatTransactionAvecDefParDefault);
			}
		}		
	}
	
	
	/**
	 * affecte au Odt d'index index la valeur value à son éme colone columnIndex
	 * enregiste le referentiel partiellement si c'est possible, sinon recharge le dernier enregistré
	 * @param value
	 * @param index
	 * @param columnIndex
	 */
	public void modifierOdt(Object value, int index, int columnIndex) {
		// A fresh Odt is used only to ask for the column type. A category value is set explicitly,
		// then passed to setValueAt as well.
		if (new Odt().getColumnClass(columnIndex) == Categorie.class) {
			Categorie c = (Categorie)value;
			articlesOdt.get(index).setCategorieArticle(c);
		}
		
		articlesOdt.get(index).setValueAt(value, columnIndex);
		controlCoherenceReferentiel();
		
		//verifier si les controles sont bon
		if (this.getResultatControlGlobal().isOk()) {
				sauverReferentielPartiel();
			} else {
				//recharger le dernier enregistré
				chargerReferentielEnConservantResultatControl();
			}
	}
	
	
	
	/**
	 * affecte au Categorie d'index index la valeur value à son éme colone columnIndex
	 * le referentiel est enregistré partiellement si possible, sinon tous est remis à la dernière version sauvegardé
	 * avec les resultatcontrol qui ont été conservés
	 * @param value
	 * @param index
	 * @param columnIndex
	 */
	public void modifierCategorie(Object value, int index, int columnIndex) {
		Categories.get(index).setValueAt(value, columnIndex);
		controlCoherenceReferentiel();
		
		//verifie si il y a moins critique, si possible sauvegarde le referentiel, sinon charge tout
		if (this.getResultatControlGlobal().isOk()) {
			sauverReferentielPartiel();
		} else {
			//recharger le dernier enregistré
			chargerReferentielEnConservantResultatControl();
		}
	}
	
	
	/**
	 * retourne le nombre poste dans Categories
	 * @return
	 */
	public int nbPosteCategorie() {
		return this.getCategories().size();
	}
	
	
	/**
	 * retourne le nombre poste dans articlesOdt
	 * @return
	 */
	public int nbPosteOdt() {
		return this.articlesOdt.size();
	}
	
	/**
	 * ajout un nouveau poste dans la liste des Categories
	 * le referentiel complet est sauvegardé si ok, tout est remis a la dernière sauvegarde complete sinon
	 * avec les resultatcontrole qui on été conservés
	 */
	public void ajoutCategorie() {
		this.Categories.add(newCategorie());
		controlCoherenceReferentiel();
		
		//verifie si il y a moins critique, si possible sauvegarde le referentiel complet, sinon charge tout
		if (this.getResultatControlGlobal().isOk()) {
			sauverReferentiel();
		}
		else{
			//recharger le dernier enregistré
			chargerReferentielEnConservantResultatControl();
		}

	}
	
	
	/**
	 * cree une nouvelle Categorie avec un nouveau libelle
	 */
	private Categorie newCategorie() {
		return new Categorie(this.newLibCategorie());
	}
	
	
	/**
	 * retourne un libelle pour une nouvelle Categorie
	 * @return
	 */
	private String newLibCategorie() {
		// The prefix is upper case to match the names produced by toUpperCase. For example,
		// existing "CATEGORIE NUMERO 1" and "CATEGORIE NUMERO 4" give "CATEGORIE NUMERO 5". With
		// no such name, the result is "CATEGORIE NUMERO 1".
		String debRetour = "CATEGORIE NUMERO ";
		
		int numMax = 1;
		
		for(int i=0; i<Categories.size(); i++) {
			Categorie t1 = Categories.get(i);
			int pos = t1.getName().indexOf(debRetour);
			if (pos != -1) {		
				// cherche le num de ce nom
				int numactuelle = 0;
				try {
					numactuelle = Integer.valueOf(t1.getName().substring(pos+debRetour.length()));			
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if (numMax <= numactuelle) {
					numMax = numactuelle+1;
				}		
			}
		}		
		String retour = debRetour + Integer.toString(numMax);
		
		return retour;
	}
	
	
	
	/**
	 * supprime le poste d'index index dans Categories
	 * sauvegarde le referentiel si possible
	 * @param index
	 */
	public void removeCategorie(int index) {
		Categories.remove(index);		
		controlCoherenceReferentiel();
		
		//verifie si il y a moins critique, si possible sauvegarde le referentiel complet, sinon charge tout
		if (this.getResultatControlGlobal().isOk()) {
			sauverReferentiel();
		}
		else{
			//recharger le dernier enregistré
			chargerReferentielEnConservantResultatControl();
		}

	}
	
	
	
	/**
	 * supprime le poste d'index index dans articlesOdt
	 * sauvegarde le referentiel si possible
	 * @param index
	 */
	public void removeOdt(int index) {
		articlesOdt.remove(index);
		controlCoherenceReferentiel();
		
		//verifie si il y a moins critique, si possible sauvegarde le referentiel complet, sinon charge tout
		if (this.getResultatControlGlobal().isOk()) {
			sauverReferentiel();
		}
		else{
			//recharger le dernier enregistré
			chargerReferentielEnConservantResultatControl();
		}

	}
	/**
	 * fait decendre l'article i d'une place
	 * @param i
	 */
	public void descendrearticlesOdt(Integer i) {
		// Only the in-memory order changes: nothing is checked or saved here, and the next trie()
		// puts the articles back in date order. At the last index, echangerElements throws
		// IndexOutOfBoundsException.
		echangerElements(articlesOdt, i, i +1);
	}
	
	/**
	 * fait monter l'article i d'une place
	 * @param i
	 */
	public void monterarticlesOdt(Integer i) {
		echangerElements(articlesOdt, i, i - 1);
	}
	
	
	
	/**
	 * fait decendre la categorie i d'une place
	 * @param i
	 */
	public void descendreCategorie(Integer i) {
		echangerElements(Categories, i, i +1);
	}
	
	/**
	 * fait monter la categorie i d'une place
	 * @param i
	 */
	public void monterCategorie(Integer i) {
		echangerElements(Categories, i, i - 1);
	}
	
	
	
	/**
	 * met a jour le referentiel a partir d'une liste de Odt venant du quabeMex
	 * les doublons devrait être controlé
	 * @param OdtDossier
	 * @param presentation
	 * @param recomendation
	 */
	public void majReferentielAPartirOdtDossier(ArrayList<Odt> OdtDossier, Odt presentation, Odt recomendation) {
		Odt odtEntrant;
		Odt odtRef;
		boolean existeDeja;
		
		
		for (Iterator<Odt> iterator = OdtDossier.iterator(); iterator.hasNext();) {
			odtEntrant = iterator.next();	
			
			//on recherche si odtEntrant est deja un doublon dans le referntiel
			// si oui on garde celui du referentiel mais on actualise le contenue
			existeDeja = false;
			for(int i=0; i<articlesOdt.size(); i++) {
				odtRef = articlesOdt.get(i);
				// For a known article, the referential object is kept. Only its French content and
				// its last modification date are taken from the incoming one.
				if (odtEntrant.doublon(odtRef)) {			
					odtRef.setContenue(Langue.Français, odtEntrant.getContenue(Langue.Français));
					odtRef.setDateDerniereModifOdt(odtEntrant.getDateDerniereModifOdt());
					existeDeja = true;
					break;
				}	
			}
			
			//ici odtEntrant n'a pas ete trouvé dans le referentiel, on l'ajoute donc au referentiel
			if (!existeDeja) {
				// Articles not found in the referential are appended and then placed by the sort
				// in controlCoherenceReferentiel.
				articlesOdt.add(odtEntrant);
			}
			
		}		
		
		
		//on met a jour l'odt de presentation
		PresentationOdt.setContenue(Langue.Français, presentation.getContenue(Langue.Français));
		PresentationOdt.setDateDerniereModifOdt(presentation.getDateDerniereModifOdt());
		
		//on met a jour l'odt de recomendation
		RecomendationOdt.setContenue(Langue.Français, recomendation.getContenue(Langue.Français));
		RecomendationOdt.setDateDerniereModifOdt(recomendation.getDateDerniereModifOdt());
		
		
		controlCoherenceReferentiel();
		
		//verifie si il y a moins critique, si possible sauvegarde le referentiel complet, sinon charge tout
		if (this.getResultatControlGlobal().isOk()) {
			sauverReferentiel();
		}
		else{
			//recharger le dernier enregistré
			chargerReferentielEnConservantResultatControl();
		}

	}
	
	
	
	/**
	 * retourne la liste des odt a traduire
	 * @return
	 */
	private ArrayList<Odt> getOdtAtraduire() {
		ArrayList<Odt> retour = new ArrayList<Odt>();
		for (Odt odt : this.articlesOdt) {
			if (odt.isAtraduire()) {
				retour.add(odt);
			}		
		}
		return retour;
	}
	
	
	public String getMessageCoutTraductionEstime() {
		double cout = 0.00;
		for (Odt odt : this.getOdtAtraduire()) {
			cout = cout + odt.getCoutTraductionEstime();
		}
		
		// Sum of the estimates for the articles to translate, printed with 4 decimals. For
		// example, 0.0125 + 0.003 gives "0.0155".
		String retour = String.format("Co\u00fbt estim\u00e9 : %.4f $", cout);
		return retour;
	}
	
	
	
	public String getMessageTempsTraductionEstime() {
		double temps = 0.00;
		for (Odt odt : this.getOdtAtraduire()) {
			temps = temps + odt.getTempsTraductionEstimeEnSeconde();
		}
		// The total is truncated to whole seconds. For example, 3725.9 s gives "1h 02m 05s".
		long estimatedSeconds = (long) temps;
		
		long hours = estimatedSeconds / 3600;
		long minutes = (estimatedSeconds % 3600) / 60;
		long seconds = estimatedSeconds % 60;

		String retour = String.format("Temps estim\u00e9 : %dh %02dm %02ds", hours, minutes, seconds);
		
		
		return retour;
	}
	
	
	
	
	public void traduire(Langue langueDepart, Langue langueArrive) throws Exception {
		for (Odt odt : this.articlesOdt) {
			if (odt.isAtraduire()) {
				odt.traduire(langueDepart, langueArrive);
				// The save happens after each article, without sorting, so translations already
				// done stay on disk if a later one throws.
				sauverReferentielSansTrie();
			}		
		}
	}
	
	public void traduirePresentationEtRecomendation(Langue langueDepart, Langue langueArrive) throws Exception {
		this.PresentationOdt.traduire(langueDepart, langueArrive);
		this.RecomendationOdt.traduire(langueDepart, langueArrive);
		
		// This save sorts the articles, unlike the saves done inside traduire.
		this.sauverReferentiel();	
	}

}
