/*
 * Holds one file to upload, with its form field name and an optional file name that is shown in
 * the part's headers.
 */
package com.example.administrator.shawbevolley.util;

import java.io.File;

public class FilePart {
	public File getFile() {
		return file;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getContentType() {
		return "application/octet-stream; charset=utf-8";
	}

	public String getFileName() {
		// A null or empty fileName falls back to the file's own name.
		if (fileName == null || fileName.equals("")){
			return file.getName();
		} else {
			return fileName;
		}
	}
	private String fieldName;
	private String fileName;
	private File file;
	public FilePart(File file, String fieldName, String fileName) {
		this.file = file;
		this.fieldName = fieldName;
		this.fileName = fileName;
	}
}
