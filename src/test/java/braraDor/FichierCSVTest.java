package braraDor;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FichierCSVTest {

	@TempDir
	Path dossier;

	static class FichierEssai extends FichierCSV {
		FichierEssai(Path dossier) {
			// A mutable copy is passed, since List.of gives an unmodifiable list.
			super("essai", new ArrayList<>(List.of("Id")), dossier);
		}
	}

	@Test
	void unCSVQuiNePeutPasEtreOuvertNeFaitPasPlanter() throws Exception {
		// le dossier de sauvegarde est un fichier : le CSV ne peut pas etre ecrit
		Path fichier = Files.writeString(dossier.resolve("pas-un-dossier"), "");
		assertDoesNotThrow(() -> new FichierEssai(fichier).EcrireCSV());
		// le CSV est un dossier : il ne peut pas etre lu
		Files.createDirectory(dossier.resolve("essai.csv"));
		assertDoesNotThrow(() -> new FichierEssai(dossier));
	}
}
