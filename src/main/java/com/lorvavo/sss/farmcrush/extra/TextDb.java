package com.lorvavo.sss.farmcrush.extra;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * The game's texts, in Spanish like the rest of it, by the keys the actors ask for.
 */
public class TextDb {
    private final ObjectMap<String, String> texts = new ObjectMap<>();

    public TextDb() {
        texts.put("pause", "Pausa");
        texts.put("continue", "Continuar");
        texts.put("retry", "Reintentar");
        texts.put("levels", "Niveles");
        texts.put("exit", "Salir");
        texts.put("win", "Ganaste!");
        texts.put("lose", "Perdiste");
    }

    public String getText(String key) {
        return texts.get(key);
    }
}
