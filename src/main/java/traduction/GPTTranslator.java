/*
 * Translates one text, through a chat-completions HTTP service, into the language fixed at
 * construction. translateWithGPT builds a JSON body with a system instruction that names the
 * target language and its indicator, and the text as the user message. It posts the body with the
 * API key as a bearer token and returns the content of the first choice. Null or blank text comes
 * back as given, with no request; a status other than 200, or a reply without choices, raises an
 * Exception holding the body.
 */
package traduction;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

import main.Parametre;

/**
 * Client de l'API chat-completions d'OpenAI : traduit un texte dans la langue de destination.
 * L'adresse est celle du service, sauf si la propriete systeme openai.url en donne une autre.
 */
public class GPTTranslator {

	public static final String PROPRIETE_URL = "openai.url";
	private static final String URL_PAR_DEFAUT = "https://api.openai.com/v1/chat/completions";
	private static final String MODELE = "gpt-4o-mini";

	private final Langue langueDestination;
	/**
	 * Read once when the translator is built; every request made by this object reuses it.
	 */
	private final String cleAPI = new Parametre().getCleAPI();
	private final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(20)).build();

	public GPTTranslator(Langue langueDestination) {
		this.langueDestination = langueDestination;
	}

	public String translateWithGPT(String texte) throws Exception {
		// un texte vide ou fait d'espaces n'a rien a traduire
		if (texte == null || texte.isBlank()) {
			return texte;
		}
		JSONObject requete = new JSONObject();
		requete.put("model", MODELE);
		JSONArray messages = new JSONArray();
		messages.put(new JSONObject().put("role", "system").put("content",
				"Translate the text of the user into the language " + langueDestination + " ("
						+ langueDestination.getIndicateur() + "). Return only the translation, without any comment."));
		messages.put(new JSONObject().put("role", "user").put("content", texte));
		requete.put("messages", messages);

		// The endpoint property is read on each call, so it can change between calls; the
		// 120-second limit bounds the wait for the reply, while the client's 20 seconds bound only
		// the connection.
		HttpRequest httpRequest = HttpRequest.newBuilder(URI.create(System.getProperty(PROPRIETE_URL, URL_PAR_DEFAUT)))
				.timeout(Duration.ofSeconds(120))
				.header("Content-Type", "application/json")
				.header("Authorization", "Bearer " + cleAPI)
				.POST(HttpRequest.BodyPublishers.ofString(requete.toString()))
				.build();
		HttpResponse<String> reponse = client.send(httpRequest, HttpResponse.BodyHandlers.ofString());
		if (reponse.statusCode() != 200) {
			throw new Exception("Erreur HTTP " + reponse.statusCode() + " de l'API de traduction : " + reponse.body());
		}
		JSONArray choix = new JSONObject(reponse.body()).optJSONArray("choices");
		if (choix == null || choix.isEmpty()) {
			throw new Exception("La reponse de l'API de traduction ne contient pas de traduction : " + reponse.body());
		}
		return choix.getJSONObject(0).getJSONObject("message").getString("content");
	}
}
