package com.zalterel.android.game.block;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for the saved stage.
 */
public class UtilFile {

	// Makes the folder with its parents; true when it was made.
	public static boolean mkDir(File dir) {
		return dir.mkdirs();
	}

	// Writes the bytes, replacing the file.
	public static void write(File file, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	public static boolean isExistFile(String path) {
		return new File(path).exists();
	}

	// The file's bytes, or an empty array when it can't be read.
	public static byte[] readFile(String path) {
		File file = new File(path);
		try {
			byte[] data = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				in.readFully(data);
			} finally {
				in.close();
			}
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return new byte[0];
		}
	}
}
