/*
 * Turns a JSON object into a JsonOption. An object with a "question" string becomes a Question
 * carrying its answers. An object with a "titre" string becomes SousCategories, and each
 * sub-category in it may hold a nested option that parseOption parses by calling itself. Any other
 * object yields null. deserialize only forwards to parseOption, which is @JvmStatic so Java
 * callers can use it without a deserializer instance.
 */
package com.fendedex.espaceclient.app.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.fendedex.espaceclient.data.dto.JsonOption
import com.fendedex.espaceclient.data.dto.JsonTypeSoin
import java.lang.reflect.Type

/**
 * Declared as a JsonDeserializer<Any?>, but deserialize narrows its return type to JsonOption?,
 * which Kotlin allows for an override.
 */
class JsonOptionDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): JsonOption? {
        return parseOption(json, context)
    }

    companion object {
        @JvmStatic
        fun parseOption(element: JsonElement, context: JsonDeserializationContext?): JsonOption? {
            val jsonObject = element.asJsonObject ?: return null
            // "question" is tested before "titre", so an object holding both keys is parsed as a
            // Question.
            val question = jsonObject.get("question")?.asString
            val titre = jsonObject.get("titre")?.asString

            // vérification si Question ou SousCategories
            if (question != null) {
                // Every answer element is cast to JsonObject and all five fields are read without
                // null checks, so an answer missing any field fails the whole parse. A missing
                // "reponses" array gives an empty list.
                val reponses = jsonObject.get("reponses")?.asJsonArray?.map { reponse ->
                    (reponse as JsonObject).let {
                        JsonOption.Question.Reponse(
                            code = it.get("code").asString,
                            libelle = it.get("libelle").asString,
                            snr = it.get("snr").asBoolean,
                            valeur = it.get("valeur").asString,
                            codeTypeSoin = it.get("codeTypeSoin").asString
                        )
                    }
                } ?: emptyList()

                return JsonOption.Question(
                    question,
                    reponses = reponses
                )

            } else if (titre != null) {
                // The note is optional and stays null when the key is absent.
                val note = jsonObject.get("note")?.asString
                val sousCategories = jsonObject.get("sousCategories")?.asJsonArray?.map { sousCategorie ->
                    (sousCategorie as JsonObject).let {
                        JsonTypeSoin(
                            code = it.get("code").asString,
                            libelle = it.get("libelle").asString,
                            snr = it.get("snr").asBoolean,
                            options = if (it.get("options") is JsonNull || context == null) null else parseOption(
                                (it.get("options") as JsonElement).asJsonObject,
                                context
                            ),
                            codeTypeSoin = if (it.get("codeTypeSoin") is JsonNull || context == null) null else it.get("codeTypeSoin").asString
                        )
                    }
                } ?: emptyList()

                // Sub-categories keep the order of the JSON array, and a missing array gives an
                // empty list.
                return JsonOption.SousCategories(titre, note, sousCategories)
            } else {
                return null
            }
        }
    }


}
