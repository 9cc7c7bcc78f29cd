/*
 * Supplies Room the migration step from any database version to the next, adding real work only at
 * two steps. A caller passes the current version into buildLegacyMigration, which looks at the
 * target version (current plus one). For target 3 it returns a shared object that rewrites the
 * menu JSON for five language rows. For target 15 it returns a shared object that runs the queries
 * built by QueryMigrations. For any other step it returns a fresh migration that does nothing.
 * Only the companion object holds state: the two fixed migrations, built once and reused on every
 * call.
 */
package com.braririo.app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Subclass of CustomMigrations that overrides buildLegacyMigration. It keeps no instance fields,
 * so one instance can serve any number of calls. Every value it returns either comes from the
 * companion object or is built on the spot from the dbVersion argument.
 */
class LegacyMigrations : CustomMigrations() {
    /**
     * Returns a migration whose start version is dbVersion and whose end version is dbVersion + 1,
     * so a caller walking from version A to version B calls this once per step. Steps whose target
     * is 3 or 15 run SQL; every other step is a no-op. For example, walking from version 1 to 4
     * gives three steps: 1→2 does nothing, 2→3 runs the menu updates, and 3→4 does nothing.
     */
    override fun buildLegacyMigration(dbVersion: Int): Migration {
        // The branch is chosen by the target version, not by dbVersion itself. For dbVersion = 2,
        // nextVersion is 3, which matches the first branch, and MIGRATION_2_3 really is declared
        // as 2→3. For dbVersion = 7, nextVersion is 8, which matches neither branch and gives a
        // no-op Migration(7, 8). Any new fixed migration added here must declare the same start
        // and end versions as the branch that picks it.
        return when (val nextVersion = dbVersion + 1) {
            // Reached only when dbVersion is 2. The companion instance is returned, so repeated
            // calls all get the same object, not a copy.
            3 -> MIGRATION_2_3
            // Reached only when dbVersion is 14. Like the branch above, it returns the shared
            // companion instance.
            15 -> MIGRATION_14_15
            else -> object : Migration(dbVersion, nextVersion) {
                // The body is empty, so this step leaves every table and row untouched and only
                // moves the version number forward by one. It is correct only for steps where the
                // schema and stored data need no change. A step that does need SQL must get its
                // own branch above. Otherwise this object would quietly take it, and the data
                // would keep its old form. Each call builds a new anonymous object with the
                // versions it was given.
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }
        }
    }

    /**
     * Holds the two migrations that carry real SQL. Both are private, so the only way to reach
     * them is through the when branches in buildLegacyMigration. They are created once, when the
     * companion is first initialized, and shared by every LegacyMigrations instance.
     */
    companion object {
        /**
         * Declared as 2→3 to match the branch that selects it when nextVersion is 3. It changes no
         * schema; it only rewrites data in menu_page.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            // Runs five UPDATE statements, one each for English, Spanish, French, Italian and
            // Portuguese. Each WHERE clause names a different language value, so each row is
            // touched by at most one statement, and the order of the statements does not change
            // the result. An UPDATE whose WHERE matches no row changes nothing and raises no
            // error, so a missing language row does not stop the migration. A statement that
            // throws stops the later ones from running. The JSON sits inside a single-quoted SQL
            // literal: any apostrophe in a title ends the literal, and any dollar sign would be
            // read by Kotlin as a string template.
            override fun migrate(database: SupportSQLiteDatabase) {
                // English row, matched by slug "general-information" and language "en". The
                // statement replaces the whole options value rather than merging into it, so the
                // stored list becomes exactly these nine entries. The entry with order "25" comes
                // after "700" in the array, so array position and the order field differ. Every
                // order is also written as a string: compared as text, "1800" sorts before "25",
                // so only a numeric conversion puts them in numeric order. Only the last entry has
                // a nested options list, with three children; every other options is null.
                database.execSQL(
                    """
                    UPDATE menu_page SET options = '[
                          {
                            "id": "24",
                            "order": "50",
                            "iconClass": "a-icon--passport",
                            "title": "Travel Advice",
                            "shortTitle": "Travel Advice",
                            "slug": "entry-requirements",
                            "options": null
                          },
                          {
                            "id": "22",
                            "order": "100",
                            "iconClass": "a-icon--healt",
                            "title": "Travel Insurance",
                            "shortTitle": "Travel Insurance",
                            "slug": "travel-insurance",
                            "options": null
                          },
                          {
                            "id": "25",
                            "order": "300",
                            "iconClass": "a-icon--lang",
                            "title": "Language",
                            "shortTitle": "Language",
                            "slug": "language",
                            "options": null
                          },
                          {
                            "id": "20",
                            "order": "400",
                            "iconClass": "a-icon--wallet",
                            "title": "Prices",
                            "shortTitle": "Prices",
                            "slug": "prices",
                            "options": null
                          },
                          {
                            "id": "21",
                            "order": "500",
                            "iconClass": "a-icon--cloudy-sun",
                            "title": "Climate",
                            "shortTitle": "Climate",
                            "slug": "berlin-weather-averages",
                            "options": null
                          },
                          {
                            "id": "19",
                            "order": "600",
                            "iconClass": "a-icon--date",
                            "title": "Public holidays",
                            "shortTitle": "Public holidays",
                            "slug": "public-holidays",
                            "options": null
                          },
                          {
                            "id": "23",
                            "order": "700",
                            "iconClass": "a-icon--shop",
                            "title": "Opening Hours ",
                            "shortTitle": "Opening Hours ",
                            "slug": "opening-hours",
                            "options": null
                          },
                          {
                            "id": "12",
                            "order": "25",
                            "iconClass": "a-icon--best",
                            "title": "History",
                            "shortTitle": "History",
                            "slug": "history-of-berlin",
                            "options": null
                          },
                          {
                            "id": "3",
                            "order": "1800",
                            "iconClass": "a-icon--light-bulb",
                            "title": "Curiosities",
                            "shortTitle": "Curiosities",
                            "slug": "curious-facts-berlin",
                            "options": [
                              {
                                "id": "71",
                                "order": "100",
                                "iconClass": "a-icon--best",
                                "title": "Ampelmännchen",
                                "shortTitle": "Ampelmännchen",
                                "slug": "ampelmannchen",
                                "options": null
                              },
                              {
                                "id": "70",
                                "order": "200",
                                "iconClass": "a-icon--best",
                                "title": "Films set in Berlin",
                                "shortTitle": "Films set in Berlin",
                                "slug": "films-set-in-berlin",
                                "options": null
                              },
                              {
                                "id": "69",
                                "order": "600",
                                "iconClass": "a-icon--best",
                                "title": "Trabant",
                                "shortTitle": "Trabant",
                                "slug": "trabant",
                                "options": null
                              }
                            ]
                          }
                        ]' WHERE "slug"="general-information" AND "language"="en";
                """.trimIndent()
                )

                // Spanish row, matched by slug "informacion-general" and language "es". Its JSON
                // has the same ids, order values, iconClass values and nesting as the English
                // statement. Only title, shortTitle and slug change, so entries across languages
                // can be paired up by id. Accented letters such as "á" and "í" go into the SQL
                // literal unchanged, as stored text.
                database.execSQL(
                    """
                    UPDATE menu_page SET options = '[
                          {
                            "id": "24",
                            "order": "50",
                            "iconClass": "a-icon--passport",
                            "title": "Documentación necesaria",
                            "shortTitle": "Documentación necesaria",
                            "slug": "documentacion-necesaria",
                            "options": null
                          },
                          {
                            "id": "22",
                            "order": "100",
                            "iconClass": "a-icon--healt",
                            "title": "Seguro de viaje",
                            "shortTitle": "Seguro de viaje",
                            "slug": "seguro-viaje-alemania",
                            "options": null
                          },
                          {
                            "id": "25",
                            "order": "300",
                            "iconClass": "a-icon--lang",
                            "title": "Idioma",
                            "shortTitle": "Idioma",
                            "slug": "idioma",
                            "options": null
                          },
                          {
                            "id": "20",
                            "order": "400",
                            "iconClass": "a-icon--wallet",
                            "title": "Precios",
                            "shortTitle": "Precios",
                            "slug": "precios",
                            "options": null
                          },
                          {
                            "id": "21",
                            "order": "500",
                            "iconClass": "a-icon--cloudy-sun",
                            "title": "Tiempo",
                            "shortTitle": "Tiempo",
                            "slug": "tiempo",
                            "options": null
                          },
                          {
                            "id": "19",
                            "order": "600",
                            "iconClass": "a-icon--date",
                            "title": "Días festivos",
                            "shortTitle": "Días festivos",
                            "slug": "dias-festivos",
                            "options": null
                          },
                          {
                            "id": "23",
                            "order": "700",
                            "iconClass": "a-icon--shop",
                            "title": "Horario comercial",
                            "shortTitle": "Horario comercial",
                            "slug": "horario-comercial",
                            "options": null
                          },
                          {
                            "id": "12",
                            "order": "25",
                            "iconClass": "a-icon--best",
                            "title": "Historia",
                            "shortTitle": "Historia",
                            "slug": "historia",
                            "options": null
                          },
                          {
                            "id": "3",
                            "order": "1800",
                            "iconClass": "a-icon--light-bulb",
                            "title": "Curiosidades",
                            "shortTitle": "Curiosidades",
                            "slug": "curiosidades",
                            "options": [
                              {
                                "id": "71",
                                "order": "100",
                                "iconClass": "a-icon--best",
                                "title": "Ampelmannchen",
                                "shortTitle": "Ampelmannchen",
                                "slug": "ampelmannchen",
                                "options": null
                              },
                              {
                                "id": "70",
                                "order": "200",
                                "iconClass": "a-icon--best",
                                "title": "Películas sobre Berlín",
                                "shortTitle": "Películas sobre Berlín",
                                "slug": "peliculas-sobre-berlin",
                                "options": null
                              },
                              {
                                "id": "69",
                                "order": "600",
                                "iconClass": "a-icon--best",
                                "title": "Trabant",
                                "shortTitle": "Trabant",
                                "slug": "trabant",
                                "options": null
                              }
                            ]
                          }
                        ]' WHERE "slug"="informacion-general" AND "language"="es";
                """.trimIndent()
                )

                // This is the French row, matched by slug "informations-pratiques" and language
                // "fr". The apostrophe in the opening-hours title is written as the HTML entity
                // &#039;, which keeps it from closing the SQL string literal. That entity text is
                // stored as-is, so whatever reads the title must decode it. Several French titles
                // keep a trailing space exactly as written here.
                database.execSQL(
                    """
                    UPDATE menu_page SET options = '[
                          {
                            "id": "24",
                            "order": "50",
                            "iconClass": "a-icon--passport",
                            "title": "Documentation nécessaire",
                            "shortTitle": "Documentation nécessaire",
                            "slug": "documentation-necessaire",
                            "options": null
                          },
                          {
                            "id": "22",
                            "order": "100",
                            "iconClass": "a-icon--healt",
                            "title": "Assurance voyage",
                            "shortTitle": "Assurance voyage",
                            "slug": "assurance-voyage-allemagne",
                            "options": null
                          },
                          {
                            "id": "25",
                            "order": "300",
                            "iconClass": "a-icon--lang",
                            "title": "Langue ",
                            "shortTitle": "Langue ",
                            "slug": "langue",
                            "options": null
                          },
                          {
                            "id": "20",
                            "order": "400",
                            "iconClass": "a-icon--wallet",
                            "title": "Prix ",
                            "shortTitle": "Prix ",
                            "slug": "prix",
                            "options": null
                          },
                          {
                            "id": "21",
                            "order": "500",
                            "iconClass": "a-icon--cloudy-sun",
                            "title": "Temps ",
                            "shortTitle": "Temps ",
                            "slug": "temps",
                            "options": null
                          },
                          {
                            "id": "19",
                            "order": "600",
                            "iconClass": "a-icon--date",
                            "title": "Jours fériés",
                            "shortTitle": "Jours fériés",
                            "slug": "jours-feries",
                            "options": null
                          },
                          {
                            "id": "23",
                            "order": "700",
                            "iconClass": "a-icon--shop",
                            "title": "Horaires d&#039;ouverture",
                            "shortTitle": "Horaires d&#039;ouverture",
                            "slug": "horaires-commerces",
                            "options": null
                          },
                          {
                            "id": "12",
                            "order": "25",
                            "iconClass": "a-icon--best",
                            "title": "Histoire",
                            "shortTitle": "Histoire",
                            "slug": "histoire",
                            "options": null
                          },
                          {
                            "id": "3",
                            "order": "1800",
                            "iconClass": "a-icon--light-bulb",
                            "title": "Curiosités",
                            "shortTitle": "Curiosités",
                            "slug": "curiosites",
                            "options": [
                              {
                                "id": "71",
                                "order": "100",
                                "iconClass": "a-icon--best",
                                "title": "Ampelmännchen",
                                "shortTitle": "Ampelmännchen",
                                "slug": "ampelmannchen",
                                "options": null
                              },
                              {
                                "id": "70",
                                "order": "200",
                                "iconClass": "a-icon--best",
                                "title": "Films sur Berlin",
                                "shortTitle": "Films sur Berlin",
                                "slug": "films-sur-berlin",
                                "options": null
                              },
                              {
                                "id": "69",
                                "order": "600",
                                "iconClass": "a-icon--best",
                                "title": "Trabant",
                                "shortTitle": "Trabant",
                                "slug": "trabant",
                                "options": null
                              }
                            ]
                          }
                        ]' WHERE "slug"="informations-pratiques" AND "language"="fr";
                """.trimIndent()
                )

                // Italian row, matched by slug "informazioni-generali" and language "it". It keeps
                // the same id, order and icon layout as the other languages. The top-level titles
                // have no trailing spaces, unlike some of the French ones, so code that compares
                // titles should not assume the same padding across languages.
                database.execSQL(
                    """
                    UPDATE menu_page SET options = '[
                          {
                            "id": "24",
                            "order": "50",
                            "iconClass": "a-icon--passport",
                            "title": "Documentazione necessaria",
                            "shortTitle": "Documentazione necessaria",
                            "slug": "documentazione-necessaria",
                            "options": null
                          },
                          {
                            "id": "22",
                            "order": "100",
                            "iconClass": "a-icon--healt",
                            "title": "Polizza di viaggio",
                            "shortTitle": "Polizza di viaggio",
                            "slug": "polizza-viaggio",
                            "options": null
                          },
                          {
                            "id": "25",
                            "order": "300",
                            "iconClass": "a-icon--lang",
                            "title": "Lingua",
                            "shortTitle": "Lingua",
                            "slug": "lingua",
                            "options": null
                          },
                          {
                            "id": "20",
                            "order": "400",
                            "iconClass": "a-icon--wallet",
                            "title": "Prezzi",
                            "shortTitle": "Prezzi",
                            "slug": "prezzi",
                            "options": null
                          },
                          {
                            "id": "21",
                            "order": "500",
                            "iconClass": "a-icon--cloudy-sun",
                            "title": "Il tempo",
                            "shortTitle": "Il tempo",
                            "slug": "il-tempo",
                            "options": null
                          },
                          {
                            "id": "19",
                            "order": "600",
                            "iconClass": "a-icon--date",
                            "title": "Giorni festivi",
                            "shortTitle": "Giorni festivi",
                            "slug": "giorni-festivi",
                            "options": null
                          },
                          {
                            "id": "23",
                            "order": "700",
                            "iconClass": "a-icon--shop",
                            "title": "Orario commerciale",
                            "shortTitle": "Orario commerciale",
                            "slug": "orario-commerciale",
                            "options": null
                          },
                          {
                            "id": "12",
                            "order": "25",
                            "iconClass": "a-icon--best",
                            "title": "Storia",
                            "shortTitle": "Storia",
                            "slug": "storia",
                            "options": null
                          },
                          {
                            "id": "3",
                            "order": "1800",
                            "iconClass": "a-icon--light-bulb",
                            "title": "Curiosità su Berlino",
                            "shortTitle": "Curiosità su Berlino",
                            "slug": "ciriosita",
                            "options": [
                              {
                                "id": "71",
                                "order": "100",
                                "iconClass": "a-icon--best",
                                "title": "Ampelmännchen",
                                "shortTitle": "Ampelmännchen",
                                "slug": "ampelmannchen",
                                "options": null
                              },
                              {
                                "id": "70",
                                "order": "200",
                                "iconClass": "a-icon--best",
                                "title": "Film su Berlino",
                                "shortTitle": "Film su Berlino",
                                "slug": "film-su-berlino",
                                "options": null
                              },
                              {
                                "id": "69",
                                "order": "600",
                                "iconClass": "a-icon--best",
                                "title": "Trabant",
                                "shortTitle": "Trabant",
                                "slug": "trabant",
                                "options": null
                              }
                            ]
                          }
                        ]' WHERE "slug"="informazioni-generali" AND "language"="it";
                """.trimIndent()
                )

                // Portuguese row, matched by slug "informacao-geral" and language "pt", and the
                // last statement in this migration. Some of its slugs, such as "idioma",
                // "curiosidades" and "historia", are the same as slugs in the Spanish list. Slugs
                // are therefore unique only within one language's list, not across all rows. The
                // three nested children again reuse ids 71, 70 and 69, with orders 100, 200 and
                // 600.
                database.execSQL(
                    """
                    UPDATE menu_page SET options = '[
                          {
                            "id": "24",
                            "order": "50",
                            "iconClass": "a-icon--passport",
                            "title": "Documentos",
                            "shortTitle": "Documentos",
                            "slug": "documentos",
                            "options": null
                          },
                          {
                            "id": "22",
                            "order": "100",
                            "iconClass": "a-icon--healt",
                            "title": "Seguro viagem",
                            "shortTitle": "Seguro viagem",
                            "slug": "seguro-saude",
                            "options": null
                          },
                          {
                            "id": "25",
                            "order": "300",
                            "iconClass": "a-icon--lang",
                            "title": "Idioma",
                            "shortTitle": "Idioma",
                            "slug": "idioma",
                            "options": null
                          },
                          {
                            "id": "20",
                            "order": "400",
                            "iconClass": "a-icon--wallet",
                            "title": "Preços",
                            "shortTitle": "Preços",
                            "slug": "precos",
                            "options": null
                          },
                          {
                            "id": "21",
                            "order": "500",
                            "iconClass": "a-icon--cloudy-sun",
                            "title": "Tempo",
                            "shortTitle": "Tempo",
                            "slug": "tempo",
                            "options": null
                          },
                          {
                            "id": "19",
                            "order": "600",
                            "iconClass": "a-icon--date",
                            "title": "Feriados",
                            "shortTitle": "Feriados",
                            "slug": "feriados",
                            "options": null
                          },
                          {
                            "id": "23",
                            "order": "700",
                            "iconClass": "a-icon--shop",
                            "title": "Horário comercial",
                            "shortTitle": "Horário comercial",
                            "slug": "horario-comercial",
                            "options": null
                          },
                          {
                            "id": "12",
                            "order": "25",
                            "iconClass": "a-icon--best",
                            "title": "História",
                            "shortTitle": "História",
                            "slug": "historia",
                            "options": null
                          },
                          {
                            "id": "3",
                            "order": "1800",
                            "iconClass": "a-icon--light-bulb",
                            "title": "Curiosidades",
                            "shortTitle": "Curiosidades",
                            "slug": "curiosidades",
                            "options": [
                              {
                                "id": "71",
                                "order": "100",
                                "iconClass": "a-icon--best",
                                "title": "Ampelmännchen",
                                "shortTitle": "Ampelmännchen",
                                "slug": "ampelmannchen",
                                "options": null
                              },
                              {
                                "id": "70",
                                "order": "200",
                                "iconClass": "a-icon--best",
                                "title": "Filmes sobre Berlim",
                                "shortTitle": "Filmes sobre Berlim",
                                "slug": "filmes-sobre-berlim",
                                "options": null
                              },
                              {
                                "id": "69",
                                "order": "600",
                                "iconClass": "a-icon--best",
                                "title": "Trabant",
                                "shortTitle": "Trabant",
                                "slug": "trabant",
                                "options": null
                              }
                            ]
                          }
                        ]' WHERE "slug"="informacao-geral" AND "language"="pt";
                """.trimIndent()
                )
            }

        }

        /**
         * Declared as 14→15 to match the branch that selects it when nextVersion is 15. It holds
         * no SQL of its own.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            // Runs every SQL string that QueryMigrations.updateDomain returns for the two host
            // arguments, one at a time, in the order its forEach gives them.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The first argument is the value being replaced and the second is its
                // replacement, as named in the call. If one execSQL throws, forEach stops and the
                // remaining queries in the sequence are not run. If updateDomain returns nothing,
                // the step does no work but still moves the version forward.
                QueryMigrations.updateDomain("legacy-site.example", "current-site.example").forEach { query ->
                    database.execSQL(query)
                }
            }
        }
    }
}
