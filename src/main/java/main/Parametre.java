package main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Properties;

import referentiel.donnee.referentielElement.Categorie;

import traduction.Langue;

/**
 * La classe Parametre est responsable de la gestion des paramètres de configuration de l'application.
 * Elle charge, sauvegarde et fournit des accès aux différents chemins de fichiers et configurations utilisés par l'application.
 */
public class Parametre {
	
	/**
	 * Le sous-répertoire de configuration utilisé pour stocker les fichiers de configuration.
	 */
	private static final String CONFIG_SUBDIR = ".save_Gestion_BLOG_V2";

	/**
	 * Le nom du fichier de configuration par défaut.
	 */
	private static final String CONFIG_FILE = "application.properties"; 

		// Le nom du fichier de propriétés.
	    private String nomFichierPropriete = CONFIG_FILE; 
		
		// Clés de configuration pour les différents paramètres.
	    private static String nomPathQuabeMexArticle = "pathQuabeMexArticle";
	    private static String nomPathOdtPresentation="PathOdtPresentation";
	    private static String nomPathOdtRecomendation="PathOdtRecomendation";
	    private static String nomPathImageAvatar="PathImageAvatar";
	    private static String nomMail="Mail";
	    private static String nomDomaine="Domaine";
	    private static String nomTitreBlog="TitreBlog";
	    private static String nomSousTitreBlog="SousTitreBlog";
	    private static String nomPathDossierSaveReferentiel = "pathSaveReferentiel";
	    private static String nomPathDossierGerationBlog = "pathDossierGerationBlog";
	    private static String nomPathDossierPartage = "PathDossierPartage";
	    private static String nomcleAPI="cleAPI";

	    // Valeurs des paramètres chargés depuis le fichier de propriétés.
		  private String pathQuabeMexArticle="";
		  private String pathOdtPresentation="";
		  private String pathOdtRecomendation="";
		  private String pathImageAvatar="";
		  private String mail="";
		  private String domaine="";
		  private String titreBlog="";
		  private String sousTitreBlog="";
		  private String pathDossierSaveReferentiel="";
		  private String pathDossierGerationBlog="";
		  private String pathDossierPartage="";
		  private String cleAPI="";
		  
		/** Objet Properties pour stocker les paramètres de configuration. */
		private Properties properties = new Properties();
		
		/**
	     * Constructeur de la classe Parametre.
	     * Charge les paramètres de configuration à partir du fichier de propriétés par défaut.
	     */
	    public Parametre() {
			// Must run first: it creates the configuration folder, and the default file on a first
			// run, before anything is read. The value it returns is also the file that every
			// setter later rewrites.
			nomFichierPropriete = propertiesParDefault();

			// The file is read as UTF-8, matching the encoding saveProperties writes with, so
			// accented titles survive a save and reload.
			try (InputStream fis = new FileInputStream(nomFichierPropriete);
					InputStreamReader reader = new InputStreamReader(fis, "UTF-8")) {
				properties.load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A key missing from the file leaves its field null rather than "". The path getters
			// pass these fields straight to Paths.get.
			pathQuabeMexArticle= properties.getProperty(nomPathQuabeMexArticle);
			pathOdtPresentation= properties.getProperty(nomPathOdtPresentation);
			pathOdtRecomendation= properties.getProperty(nomPathOdtRecomendation);
			pathImageAvatar= properties.getProperty(nomPathImageAvatar);
			mail= properties.getProperty(nomMail);
			domaine= properties.getProperty(nomDomaine);
			titreBlog= properties.getProperty(nomTitreBlog);
			sousTitreBlog= properties.getProperty(nomSousTitreBlog);
		    pathDossierSaveReferentiel= properties.getProperty(nomPathDossierSaveReferentiel);
			pathDossierGerationBlog=properties.getProperty(nomPathDossierGerationBlog);
			pathDossierPartage=properties.getProperty(nomPathDossierPartage);
			cleAPI=properties.getProperty(nomcleAPI);
	}  
	    /**
	     * Prépare le fichier de propriétés par défaut et les dossiers de travail.
	     * Si le fichier n'existe pas, il est créé avec des valeurs par défaut.
	     *
	     * @return Le chemin du fichier de propriétés, ou null en cas d'erreur.
	     */
	  private static String propertiesParDefault() {
		  try {


			  String chemin="";

			  String contenuParametreParDefaut = "";
			  
			  
			  String homeDir = System.getProperty("user.home");

		        // Chemin du dossier de configuration
		        Path configDir = Paths.get(homeDir, CONFIG_SUBDIR);
		        Path configFilePath = configDir.resolve(CONFIG_FILE);
		        
		        //CHemin par default 
		        Path pathQuabeMexArticle =configDir.resolve("contenue_Blog").resolve("billet_BLOG");
		        Path pathImageAvatar=configDir.resolve("contenue_Blog").resolve("general").resolve("favicon.ico");
		        Path pathOdtPresentation=configDir.resolve("contenue_Blog").resolve("general").resolve("presentation.odt");
		        Path pathOdtRecomendation=configDir.resolve("contenue_Blog").resolve("general").resolve("recomendation.odt");
		        Path pathDossierGerationBlog=configDir.resolve("www");
		        Path pathSaveReferentiel=configDir.resolve("donnee_technique_programme_gestionBlog");
		        Path pathDossierPartage=configDir.resolve("contenue_Blog").resolve("partage");

				//Création des valeurs par défaut (fichier de propriété).
				contenuParametreParDefaut =contenuParametreParDefaut+ nomPathQuabeMexArticle+"="+pathQuabeMexArticle.toString()+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomPathOdtPresentation+"="+pathOdtPresentation.toString()+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomPathOdtRecomendation+"="+pathOdtRecomendation.toString()+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomPathImageAvatar+"="+pathImageAvatar.toString()+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomMail+"="+"test@proton.me"+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomDomaine+"="+"https://www.test.fr"+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomTitreBlog+"="+"Blog"+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomSousTitreBlog+"="+"mes cours de jardinage"+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomPathDossierSaveReferentiel+"="+pathSaveReferentiel.toString()+"\n";
				contenuParametreParDefaut =contenuParametreParDefaut+ nomPathDossierGerationBlog+"="+pathDossierGerationBlog.toString()+"\n";
		        contenuParametreParDefaut =contenuParametreParDefaut+ nomPathDossierPartage+"="+pathDossierPartage.toString()+"\n";
		        contenuParametreParDefaut =contenuParametreParDefaut+ nomcleAPI+"="+"00001"+"\n";
		        // Properties.load lit la barre oblique inverse comme un echappement : les separateurs
		        // Windows sont doubles pour etre relus tels quels.
		        contenuParametreParDefaut = contenuParametreParDefaut.replace("\\", "\\\\");

				// S'assurer que le dossier de configuration existe
	            if (!Files.exists(configDir)) {
	                // createDirectories also builds any missing parents. The single-level mkdir
	                // calls further down need configDir to exist already.
	                Files.createDirectories(configDir);
	            }
				// Vérifier si le fichier existe déjà
	            if (!Files.exists(configFilePath)) {
	                // Écrire les paramètres par défaut dans le fichier
	                try (BufferedWriter writer = Files.newBufferedWriter(configFilePath, StandardOpenOption.CREATE_NEW)) {
	                    writer.write(contenuParametreParDefaut);
	                }
	                System.out.println("Fichier de configuration cree avec les valeurs par defaut a\ufffd : " + configFilePath);
				}
	            
				// Création des dossiers si nécessaire
	            
		        if (!Files.exists(pathQuabeMexArticle)) {

		            // mkdir creates only the last path element and reports failure through its
		            // boolean result, which is ignored here.
		            File dossier = new File(pathQuabeMexArticle.toString());
		            dossier.mkdir();
		        }
		        if (!Files.exists(pathDossierGerationBlog)) {
		        	 File dossier = new File(pathDossierGerationBlog.toString());
		             dossier.mkdir();
		        }
		        if (!Files.exists(pathSaveReferentiel)) {
		        	 File dossier = new File(pathSaveReferentiel.toString());
		             dossier.mkdir();
		        }
		        // The null returned on an I/O error reaches the constructor as the file name to
		        // open.
		        chemin = configFilePath.toString();
				return chemin;

		    } catch (IOException e) {
		        e.printStackTrace();
		        return null;
		    }
		}

	/**
	 * Obtient le chemin du dossier contenant les fichiers ODT des articles.
	 *
	 * @return Le chemin du dossier ODT des articles.
	 */
	public Path getPathQuabeMexArticle() {
		Path retour;
		retour =Paths.get(pathQuabeMexArticle);
		// Getters have a side effect: for a folder setting the folder itself is created, and for a
		// file setting only its parent folder is. A creation failure is printed, and the path is
		// returned anyway.
		creeDossier(retour);
		return retour;
	}
	/**
	 * Définit le chemin du dossier contenant les fichiers ODT des articles.
	 *
	 * @param pathQuabeMexArticle Le chemin du dossier ODT des articles.
	 */
	public void setPathQuabeMexArticle(String pathQuabeMexArticle) {
		// Every setter updates the field and the Properties object, then rewrites the whole file.
		// The key name is passed as the header comment that Properties.store writes at the top.
		this.pathQuabeMexArticle=pathQuabeMexArticle;
		properties.setProperty(nomPathQuabeMexArticle, pathQuabeMexArticle);
		saveProperties(nomPathQuabeMexArticle);
	}
	
	/**
	 * Obtient le chemin du fichier ODT de la présentation.
	 *
	 * @return Le chemin du fichier ODT de la présentation.
	 */
	public Path getPathOdtPresentation() {
		Path retour;
		retour =Paths.get(pathOdtPresentation);
		// Only the parent folder is created. The .odt file itself is never created here.
		creeDossier(retour.getParent());
		return retour;
	}
	/**
	 * Définit le chemin du fichier ODT de la présentation.
	 *
	 * @param pathOdtPresentation Le chemin du fichier ODT de la présentation.
	 */
	public void setPathOdtPresentation(String pathOdtPresentation) {
		this.pathOdtPresentation=pathOdtPresentation;
		properties.setProperty(nomPathOdtPresentation, pathOdtPresentation);
		saveProperties(nomPathOdtPresentation);
	}
	
	/**
	 * Obtient le chemin du fichier ODT des recommandations.
	 *
	 * @return Le chemin du fichier ODT des recommandations.
	 */
	public Path getPathOdtRecomendation() {
		Path retour;
		retour =Paths.get(pathOdtRecomendation);
		creeDossier(retour.getParent());
		return retour;
	}
	/**
	 * Définit le chemin du fichier ODT des recommandations.
	 *
	 * @param pathOdtRecomendation Le chemin du fichier ODT des recommandations.
	 */
	public void setPathOdtRecomendation(String pathOdtRecomendation) {
		this.pathOdtRecomendation=pathOdtRecomendation;
		properties.setProperty(nomPathOdtRecomendation, pathOdtRecomendation);
		saveProperties(nomPathOdtRecomendation);
	}
	/**
	 * Obtient le chemin de l'image d'avatar.
	 *
	 * @return Le chemin de l'image d'avatar.
	 */
	public Path getPathImageAvatar() {
		Path retour;
		retour =Paths.get(pathImageAvatar);
		creeDossier(retour.getParent());
		return retour;
	}
	/**
	 * Définit le chemin de l'image d'avatar.
	 *
	 * @param pathImageAvatar Le chemin de l'image d'avatar.
	 */
	public void setPathImageAvatar(String pathImageAvatar) {
		this.pathImageAvatar=pathImageAvatar;
		properties.setProperty(nomPathImageAvatar, pathImageAvatar);
		saveProperties(nomPathImageAvatar);
	}
	
	/**
	 * Obtient l'adresse e-mail de l'utilisateur.
	 *
	 * @return L'adresse e-mail de l'utilisateur.
	 */
	public String getMail() {
		return mail;
	}
	/**
	 * Définit l'adresse e-mail de l'utilisateur.
	 *
	 * @param mail L'adresse e-mail de l'utilisateur.
	 */
	public void setMail(String mail) {
		this.mail=mail;
		properties.setProperty(nomMail, mail);
		saveProperties(nomMail);
	}
	/**
	 * Obtient le nom de domaine du blog.
	 *
	 * @return Le nom de domaine du blog.
	 */
	public String getDomaine() {
		return domaine;
	}
	/**
	 * Définit le nom de domaine du blog.
	 *
	 * @param domaine Le nom de domaine du blog.
	 */
	public void setDomaine(String domaine) {
		this.domaine=domaine;
		properties.setProperty(nomDomaine, domaine);
		saveProperties(nomDomaine);
	}
	/**
	 * Obtient le titre du blog.
	 *
	 * @return Le titre du blog.
	 */
	public String getTitreBlog() {
		return titreBlog;
	}
	/**
	 * Définit le titre du blog.
	 *
	 * @param titreBlog Le titre du blog.
	 */
	public void setTitreBlog(String titreBlog) {
		this.titreBlog=titreBlog;
		properties.setProperty(nomTitreBlog, titreBlog);
		saveProperties(nomTitreBlog);
	}
	/**
	 * Obtient le sous-titre du blog.
	 *
	 * @return Le sous-titre du blog.
	 */
	public String getSousTitreBlog() {
		return sousTitreBlog;
	}
	/**
	 * Définit le sous-titre du blog.
	 *
	 * @param sousTitreBlog Le sous-titre du blog.
	 */
	public void setSousTitreBlog(String sousTitreBlog) {
		this.sousTitreBlog=sousTitreBlog;
		properties.setProperty(nomSousTitreBlog, sousTitreBlog);
		saveProperties(nomSousTitreBlog);
	}
	
	/**
	 * Obtient le chemin du dossier contenant les sauvegardes de référentiel.
	 *
	 * @return Le chemin du dossier de sauvegardes de référentiel.
	 */
	public Path getPathDossierSaveReferentiel() {
		Path retour;
		retour =Paths.get(pathDossierSaveReferentiel);
		creeDossier(retour);
		return retour;
	}
	/**
	 * Definit le chemin du dossier contenant les sauvegardes de référentiel.
	 *
	 * @param pathDossierSaveReferentiel Le chemin du dossier de sauvegardes de référentiel.
	 */
	public void setPathDossierSaveReferentiel(String pathDossierSaveReferentiel) {
		this.pathDossierSaveReferentiel=pathDossierSaveReferentiel;
		properties.setProperty(nomPathDossierSaveReferentiel, pathDossierSaveReferentiel);
		saveProperties(nomPathDossierSaveReferentiel);
	}
	
	/**
	 * Obtient le chemin du dossier de génération du blog.
	 *
	 * @return Le chemin du dossier de génération du blog.
	 */
	public Path getPathDossierGerationBlog() {
		Path retour;
		retour =Paths.get(pathDossierGerationBlog);
		creeDossier(retour);
		return retour;
	}
	/**
	 * Définit le chemin du dossier de génération du blog.
	 *
	 * @param pathDossierGerationBlog Le chemin du dossier de génération du blog.
	 */
	public void setPathDossierGerationBlog(String pathDossierGerationBlog) {
		this.pathDossierGerationBlog=pathDossierGerationBlog;
		properties.setProperty(nomPathDossierGerationBlog, pathDossierGerationBlog);
		saveProperties(nomPathDossierGerationBlog);
	}
	
	/**
	 * Obtient le chemin du dossier de partage.
	 *
	 * @return Le chemin du dossier de partage.
	 */
	public Path getPathDossierPartage() {
		Path retour;
		retour =Paths.get(pathDossierPartage);
		creeDossier(retour);
		return retour;
	}
	/**
	 * Définit le chemin du dossier de partage.
	 *
	 * @param pathDossierPartage Le chemin du dossier de partage.
	 */
	public void setPathDossierPartage(String pathDossierPartage) {
		this.pathDossierPartage=pathDossierPartage;
		properties.setProperty(nomPathDossierPartage, pathDossierPartage);
		saveProperties(nomPathDossierPartage);
	}

	/**
	 * Obtient la clé API.
	 *
	 * @return La clé API sous forme de chaîne.
	 */
	public String getCleAPI() {
		return cleAPI;
	}
	/**
	 * Définit la clé API.
	 *
	 * @param cleAPI La clé API sous forme de chaîne.
	 */
	public void setCleAPI(String cleAPI) {
		this.cleAPI=cleAPI;
		properties.setProperty(nomcleAPI, cleAPI);
		saveProperties(nomcleAPI);
	}
	
	/**
	 * Vérifie si les chemins de génération de blog, de fichier ODT d'article et de référentiel existent.
	 *
	 * @return true si tous les chemins existent, sinon false.
	 */
	public boolean getCheminExiste() {
		boolean retour = false;
		// All three folders must exist. The sharing folder and the file settings are not checked.
		// Existe accepts any existing file, not only a directory.
		if (Existe(pathDossierGerationBlog) && Existe(pathQuabeMexArticle)&& Existe(pathDossierSaveReferentiel)) {
			retour = true;
		}
		return retour;
	}
	
	/**
	 * Vérifie si le dossier de génération de blog existe.
	 *
	 * @return true si le dossier existe, sinon false.
	 */
	public boolean getDossierGerationBlogExiste() {
		boolean retour = false;
		if (Existe(pathDossierGerationBlog)) {
			retour = true;
		}
		return retour;
	}
	
	/**
	 * Vérifie si le dossier de fichiers ODT d'article existe.
	 *
	 * @return true si le dossier existe, sinon false.
	 */
	public boolean getQuabeMexArticleExiste() {
		boolean retour = false;
		if (Existe(pathQuabeMexArticle)) {
			retour = true;
		}
		return retour;
	}
	
	/**
	 * Vérifie si le dossier de référentiel existe.
	 *
	 * @return true si le dossier existe, sinon false.
	 */
	public boolean getDossierSaveReferentielExiste() {
		boolean retour = false;
		if (Existe(pathDossierSaveReferentiel)) {
			retour = true;
		}
		return retour;
	}
	
	/**
	 * Vérifie si un chemin donné existe.
	 *
	 * @param ch Le chemin à vérifier.
	 * @return true si le chemin existe, sinon false.
	 */
	private boolean Existe(String ch) {
		// The string is taken as stored. A relative value resolves against the process working
		// directory.
		Path path = Paths.get(ch);
		boolean retour = Files.exists(path);
		return retour;
		
	}
	
	/**
	 * Obtient le chemin du dossier de sauvegarde des articles de blog.
	 *
	 * @return Le chemin du dossier de sauvegarde des articles de blog.
	 */
	public Path getPathDossierSaveArticleDeBLOG() {
		Path retour;
		// resolve adds ArticleDeBLOG under the referentiel folder. Only that parent is created, so
		// ArticleDeBLOG itself may not exist yet.
		retour = getPathDossierSaveReferentiel().resolve("ArticleDeBLOG");
		creeDossier(retour.getParent());
		return retour;
	}
	
	/**
	 * Obtient le chemin absolu pour un fichier généré dans le dossier de génération de blog.
	 *
	 * @param pathRelatif Le chemin relatif du fichier généré.
	 * @return Le chemin absolu du fichier généré.
	 */
	private Path getPathAbsoluSiFichierGenererBlog(Path pathRelatif) {
		Path retour;
		retour = getPathDossierGerationBlog().resolve(pathRelatif);
		creeDossier(retour.getParent());
		return retour;
	}
	
	/**
	 * Obtient le chemin relatif pour un article de blog généré à partir d'un chemin absolu.
	 *
	 * @param absoluePathFile Le chemin absolu de l'article de blog généré.
	 * @return Le chemin relatif de l'article de blog généré.
	 */
	public Path getPathRelativeDossierGerationArticleBlog (Path  absoluePathFile) {
		// This reverses getPathAbsoluSiFichierGenererBlog. For example,
		// <www>/fr/ArticleDeBLOG/a/1.html gives fr/ArticleDeBLOG/a/1.html. Both paths must be the
		// same kind, either both absolute or both relative, or relativize throws.
		return getRelativePath( absoluePathFile,getPathDossierGerationBlog());
	}
	
	/**
	 * Obtient le chemin relatif d'un article de blog lorsque la langue change.
	 *
	 * @param lOld La langue actuelle.
	 * @param lNew La nouvelle langue.
	 * @param pathAbsolu Le chemin absolu de l'article de blog.
	 * @return Le chemin relatif de l'article de blog lorsqu'il est changé de langue.
	 */
	public Path getPathRelatifArticleSiChangeLangue(Langue lOld,Langue lNew,Path pathAbsolu) {
		// Every segment equal to the old indicator is swapped, and only when it is enclosed by "/"
		// on both sides. For example, with old fr and new en, <www>/fr/ArticleDeBLOG/a/1.html
		// becomes <www>/en/ArticleDeBLOG/a/1.html. replaceAll reads the indicator as a regular
		// expression, and a path that uses other separators is left unchanged.
		String UrlAbsolue =pathAbsolu.toString().replaceAll("/"+lOld.getIndicateur()+"/","/"+lNew.getIndicateur()+"/");
		return getPathRelativeDossierGerationArticleBlog(Paths.get(UrlAbsolue));
	}
	//Générateur de Path en fonction de la langue
	/**
	 * Obtient le chemin relatif pour le dossier de génération de blog en fonction de la langue.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @return Le chemin relatif du dossier de génération de blog.
	 */
	 public Path getPathRelatifDossierGerationBlog (Langue langue) {
		// The language indicator is the first folder of every generated path, so each language
		// gets its own subtree under the output folder.
		Path retour =Paths.get(langue.getIndicateur());
		return retour;
	}
	 
	 /**
	  * Obtient le chemin absolu pour le dossier de génération de blog en fonction de la langue.
	  *
	  * @param langue La langue utilisée pour la génération.
	  * @return Le chemin absolu du dossier de génération de blog.
	  */
	public Path getPathAbsolueDossierGerationBlog (Langue langue) {
		Path retour = getPathAbsoluSiFichierGenererBlog(getPathRelatifDossierGerationBlog(langue));
		return retour;
	}
	
	/**
	 * Obtient le chemin relatif pour le dossier de génération d'articles de blog en fonction de la langue.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @return Le chemin relatif du dossier de génération d'articles de blog.
	 */
	public Path getPathRelatifDossierGerationArticleBlog (Langue langue) {
		// For example, the language fr gives fr/ArticleDeBLOG.
		Path retour = getPathRelatifDossierGerationBlog(langue).resolve("ArticleDeBLOG");
		return retour;
	}
	
	/**
	 * Obtient le chemin absolu pour le dossier de génération d'articles de blog en fonction de la langue.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @return Le chemin absolu du dossier de génération d'articles de blog.
	 */
	public Path getPathAbsoluDossierGerationArticleBlog (Langue langue) {
		Path  retour = getPathAbsoluSiFichierGenererBlog(getPathRelatifDossierGerationArticleBlog(langue));
		return retour;
	}
	
	/**
	 * Obtient le chemin relatif d'un dossier d'article de blog en fonction de la langue et du nom sans extension.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @param nomSansExtension Le nom du fichier sans extension.
	 * @return Le chemin relatif du dossier d'article de blog.
	 */
	public Path getPathRelatifDossierArticle (Langue langue,String nomSansExtension) {
		return getPathRelatifDossierGerationArticleBlog(langue).resolve(nomSansExtension);
	}
	
	/**
	 * Obtient le chemin absolu d'un dossier d'article de blog en fonction de la langue et du nom sans extension.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @param nomSansExtension Le nom du fichier sans extension.
	 * @return Le chemin absolu du dossier d'article de blog.
	 */
	public Path getPathAbsoluDossierArticle (Langue langue,String nomSansExtension) {
		return getPathAbsoluSiFichierGenererBlog(getPathRelatifDossierArticle(langue,nomSansExtension));
	}
	
	/**
	 * Obtient le chemin relatif d'un chapitre d'article de blog en fonction de la langue, du nom du dossier et du numéro de chapitre.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @param nomSansExtension Le nom du fichier sans extension.
	 * @param numchapitre Le numéro du chapitre.
	 * @return Le chemin relatif du chapitre d'article de blog.
	 */
	public Path getPathRelatifCHapitre (Langue langue,String nomSansExtension, int numchapitre) {
		// Chapters are numbered files. For example, fr with monArticle and 3 gives
		// fr/ArticleDeBLOG/monArticle/3.html.
		return getPathRelatifDossierArticle(langue,nomSansExtension).resolve(numchapitre+".html");
	}
	
	/**
	 * Obtient le chemin absolu d'un chapitre d'article de blog en fonction de la langue, du nom du dossier et du numéro de chapitre.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @param nomSansExtension Le nom du fichier sans extension.
	 * @param numchapitre Le numéro du chapitre.
	 * @return Le chemin absolu du chapitre d'article de blog.
	 */
	public Path getPathAbsoluArticle (Langue langue,String nomSansExtension, int numchapitre) {
		return getPathAbsoluSiFichierGenererBlog(getPathRelatifCHapitre(langue,nomSansExtension,numchapitre));
	}
	/**
	 * Obtient le nom sans extension de l'index.
	 *
	 * @return Le nom sans extension de l'index.
	 */
	public String getNameSansExtensionIndex() {

		return "index";
	}

	/**
	 * Obtient le nom sans extension de l'index pour une catégorie donnée.
	 *
	 * @param categorie La catégorie utilisée pour l'index.
	 * @return Le nom sans extension de l'index pour la catégorie.
	 */
	public String getNameSansExtensionIndex(Categorie categorie) {
		// For example, a category whose getName is X gives index_X, and the category index page
		// becomes <indicator>/index_X.html.
		return getNameSansExtensionIndex()+"_"+categorie.getName();
	}
	
	/**
	 * Obtient le chemin relatif de l'index de catégorie en fonction de la langue et de la catégorie.
	 *
	 * @param langue La langue utilisée pour la génération.
	 * @param categorie La catégorie de l'index.
	 * @return Le chemin relatif de l'index de catégorie.
	 */
	public Path getPathRelatifIndexCategorie(Langue langue,Categorie categorie) {
		return getPathRelatifDossierGerationBlog(langue).resolve(getNameSansExtensionIndex(categorie)+".html");
	}
	
	/**
     * Obtient le chemin relatif de l'index en fonction de la langue.
     *
     * @param langue La langue utilisée pour la génération.
     * @return Le chemin relatif de l'index.
     */
	public Path getPathRelatifIndex(Langue langue) {
		return getPathRelatifDossierGerationBlog(langue).resolve(getNameSansExtensionIndex()+".html");
	}
	
	/**
     * Obtient le chemin relatif du fichier RSS en fonction de la langue.
     *
     * @param langue La langue utilisée pour la génération.
     * @return Le chemin relatif du fichier RSS.
     */
	public Path getPathRelatifRss(Langue langue) {
		// Each language has its own feed, for example fr/Rss.xml.
		Path retour = getPathRelatifDossierGerationBlog(langue).resolve("Rss.xml");
		return retour;
	}
	
	/**
     * Obtient le chemin absolu du fichier RSS en fonction de la langue.
     *
     * @param langue La langue utilisée pour la génération.
     * @return Le chemin absolu du fichier RSS.
     */
	public Path getPathAbsoluRss(Langue langue) {
		return getPathAbsoluSiFichierGenererBlog(getPathRelatifRss(langue));
	}
	
	/**
     * Obtient le chemin relatif du dossier CSS pour la génération du blog.
     *
     * @return Le chemin relatif du dossier CSS.
     */
	public Path getPathRelatifDossierGerationBlogCSS() {
		// Unlike pages, the CSS folder has no language prefix, so all languages share <www>/css.
		return Paths.get("css");
	}
	
	/**
     * Obtient le chemin absolu du dossier CSS pour la génération du blog.
     *
     * @return Le chemin absolu du dossier CSS.
     */
	public Path getPathAbsoluDossierGerationBlogCSS() {
		return getPathAbsoluSiFichierGenererBlog(getPathRelatifDossierGerationBlogCSS());
	}
	
	/**
     * Obtient le chemin relatif du fichier ZIP téléchargeable.
     *
     * @return Le chemin relatif du fichier ZIP téléchargeable.
     */
	public Path getPathRelatifDowload() {
		// The archive sits directly in the output folder, so it is shared by all languages.
		return Paths.get("save.zip");
	}
	
	/**
     * Obtient le chemin absolu du fichier ZIP téléchargeable.
     *
     * @return Le chemin absolu du fichier ZIP téléchargeable.
     */
	public Path getPathAbsolueDowload() {
		return getPathAbsoluSiFichierGenererBlog(getPathRelatifDowload());
	}
	
	/**
     * Obtient le chemin absolu vers le dossier temporaire de génération.
     *
     * @return Le chemin absolu vers le dossier temporaire de génération.
     */
	public Path getPathAboslueTempsZip() {
		// Unlike the other absolute getters, this one creates no folder.
		return getPathDossierGerationBlog().resolve("temps");
	}
	
	/**
     * Obtient le chemin absolu vers le dossier temporaire de génération pour une langue spécifique.
     *
     * @param langue La langue utilisée pour la génération.
     * @return Le chemin absolu vers le dossier temporaire de génération pour la langue donnée.
     */
	public Path getPathAboslueTempsZip(Langue langue) {
		return getPathAboslueTempsZip().resolve(langue.getIndicateur());
	}
	
	/**
	 * Obtient l'URL de l'icône en fonction du domaine et du nom du fichier.
	 *
	 * @return L'URL de l'icône.
	 */
	public String getUrlIcone() {
		return getDomaine()+"/"+ getFileNameWithExtension(getPathImageAvatar()).toString();
	}
	
	/**
	 * Obtient le nom du fichier avec son extension à partir d'un chemin donné.
	 *
	 * @param path Le chemin du fichier.
	 * @return Le nom du fichier avec son extension.
	 */
	public String getFileNameWithExtension(Path path) {
	    // Null when there is no path, or when the path has no name element, for example a root.
	    if (path == null) {
	        return null;
	    }
	    Path fileName = path.getFileName();
	    return fileName != null ? fileName.toString() : null;
	}
	/**
	 * Crée un dossier à partir d'un chemin spécifié.
	 * Si le dossier n'existe pas déjà, il est créé.
	 * Si une erreur d'entrées/sorties se produit, elle est signalée.
	 *
	 * @param pathDossier le chemin du dossier à créer.
	 */
	private void creeDossier(Path pathDossier) {
		// createDirectories builds all missing parents. An error is printed only, so callers
		// cannot tell whether the folder exists.
		if (!Files.exists(pathDossier)) {
			try {
				Files.createDirectories(pathDossier);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Sauvegarde les propriétés courantes dans un fichier de propriétés avec un commentaire spécifié.
	 * Le fichier est sauvegardé avec l'encodage UTF-8.
	 * Si une erreur d'entrées/sorties se produit, elle est signalée.
	 *
	 * @param commentaire le commentaire à inclure dans le fichier de propriétés.
	 */
	private void saveProperties(String commentaire) {
		// The file is replaced on every call with the full current Properties set, not just the
		// changed key. Properties.store adds a timestamp line and escapes keys and values.
		try (OutputStream fos = new FileOutputStream(nomFichierPropriete);
				OutputStreamWriter writer = new OutputStreamWriter(fos, "UTF-8")) {
			properties.store(writer, commentaire);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * Obtient le chemin relatif entre deux chemins absolus.
	 *
	 * @param pathAbsolu Le chemin absolu.
	 * @param pathDossier Le chemin de dossier auquel le chemin relatif est calculé.
	 * @return Le chemin relatif.
	 */
	public Path getRelativePath(Path pathAbsolu,Path pathDossier) {
		return  pathDossier.relativize(pathAbsolu);
	}
	
	/**
	 * Obtient le texte de l'emplacement de l'élément de navigation.
	 *
	 * @return Le texte de l'emplacement de l'élément de navigation.
	 */
	public String getTextEmplacementDivNavigation() {
		// This returns a fixed marker string, not a path.
		return "<TextEmplacementDivNavigation>";
	}


	}
