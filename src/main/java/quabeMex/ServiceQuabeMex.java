package quabeMex;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import main.Parametre;

import referentiel.donnee.referentielElement.Odt;

/**
 * Loads the article .odt files of the configured folder, plus the presentation and recommendation
 * documents.
 */
public class ServiceQuabeMex {

	private ArrayList<Odt> articlesOdt = new ArrayList<Odt>();
	
	private Odt PresentationOdt ;
	
	private Odt  RecomendationOdt;
	
	
	
	
	public ServiceQuabeMex(){
		Parametre p = new Parametre();
		ArrayList<Path> pathOdtArticle = listerFichiersOdt(p.getPathQuabeMexArticle());
		for(int i=0;i<pathOdtArticle.size();i++) {
			// Articles are built with true, the presentation and recommendation with false.
			Odt odtEc = new Odt(pathOdtArticle.get(i),true);
			articlesOdt.add(odtEc);
		}
		PresentationOdt = new Odt(p.getPathOdtPresentation(),false);
		RecomendationOdt = new Odt(p.getPathOdtRecomendation(),false);
		
			
		

	}




	public ArrayList<Odt> getArticlesOdt() {
		return articlesOdt;
	}


	
	
	
	
	

	public Odt getPresentationOdt() {
		return PresentationOdt;
	}




	public Odt getRecomendationOdt() {
		return RecomendationOdt;
	}




	/**
	 * Returns the absolute paths of the regular files ending in .odt (case-insensitive); not
	 * recursive. A missing folder shows a dialog and gives an empty list.
	 */
	private ArrayList<Path> listerFichiersOdt(Path pathDossier) {
        String cheminDossier = pathDossier.toString();
        ArrayList<Path> cheminsOdt = new ArrayList<>();
        
        // Initialiser une instance de la classe File pour le dossier
        File dossier = new File(cheminDossier);
        
        // Vérifier si le chemin existe et est un dossier
        if (dossier.exists() && dossier.isDirectory()) {
            // Lister tous les fichiers du dossier
            File[] fichiers = dossier.listFiles();
            
            // Vérifier que le listage du dossier a réussi
            if (fichiers != null) {
                for (File fichier : fichiers) {
                    // Vérifier si le fichier est un fichier ODT
                    if (fichier.isFile() && fichier.getName().toLowerCase().endsWith(".odt")) {
                        // Ajouter le fichier au tableau de retour
                        cheminsOdt.add(Paths.get(fichier.getAbsolutePath()));
                    }
                }
            }
            
        } else {
            JOptionPane.showConfirmDialog(null, "Le chemin : " + cheminDossier + " n'est pas un dossier valide.", "ko", JOptionPane.DEFAULT_OPTION);
        }
        
        return cheminsOdt;
    }
	
}
