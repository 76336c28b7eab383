/*
 * Declares an empty class with no fields or methods.
 */
package com.zalterel.android.game.block;

public class SoundFactory {
}
