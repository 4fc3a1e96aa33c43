/*
 * Read-only holder of one integer flag, which is 0 until it is filled.
 */
package com.melretia.onlinelibrary.Entities;

/** Whether a human agent is attached (1) or not. */
public class ArtificialEntity {
    private int isArtificial;

    public int getIsArtificial() {
        return isArtificial;
    }
}
