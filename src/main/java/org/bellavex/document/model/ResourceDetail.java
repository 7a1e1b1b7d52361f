package org.bellavex.document.model;

/**
 * 
 * A value object holding the bytes of a resource and their content type.
 * 
 *
 */
public class ResourceDetail {
	
	private byte[] bytes;
	private String contentType;
	
	public ResourceDetail(byte[] bytes, String contentType){
		this.bytes = bytes;
		this.contentType = contentType;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String getContentType() {
		return contentType;
	}

	public int getLength() {
		return bytes.length;
	}

}
