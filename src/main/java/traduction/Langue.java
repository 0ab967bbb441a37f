package traduction;

/**
 * Les langues du blog. L'indicateur est le dossier de la langue dans le site genere et la valeur
 * de l'attribut lang des pages.
 */
public enum Langue {
	/**
	 * The declaration order is the order of Langue.values(), which sets the order of the
	 * per-language CSV blocks in Odt. Reordering or adding a language shifts those columns.
	 */
	Français("fr", "\uD83C\uDDEB\uD83C\uDDF7", "Français", "Cet article n'est pas traduit en français.",
			"(traduit automatiquement)"),
	English("en", "\uD83C\uDDEC\uD83C\uDDE7", "English", "This article is not translated into English.",
			"(automatically translated)");

	private final String indicateur;
	private final String emoticon;
	private final String nom;
	private final String messageNonTraduit;
	private final String messageTraduit;

	Langue(String indicateur, String emoticon, String nom, String messageNonTraduit, String messageTraduit) {
		this.indicateur = indicateur;
		this.emoticon = emoticon;
		this.nom = nom;
		this.messageNonTraduit = messageNonTraduit;
		this.messageTraduit = messageTraduit;
	}

	public String getIndicateur() {
		return indicateur;
	}

	public String getEmoticon() {
		return emoticon;
	}

	public String getMessageNonTraduit() {
		return messageNonTraduit;
	}

	public String getMessageTraduit() {
		return messageTraduit;
	}

	@Override
	public String toString() {
		// The name, not the indicator, is what the translation prompt shows first.
		return nom;
	}
}
