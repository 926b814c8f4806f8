/*
 * Plain holder for an int id and five string fields, read and written through getters and setters.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

public class Auto_Cut_DataParser {

	public int id;
	public String nm;
	public String vc;
	public String art;
	public String cat;
	public String lan;

	public Auto_Cut_DataParser() {
	}

	/**
	 * Ignores its arguments: every field stays 0 or null until a setter runs.
	 */
	public Auto_Cut_DataParser(String nm, String vc, String art) {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNm() {
		return nm;
	}

	public void setNm(String nm) {
		this.nm = nm;
	}

	public String getvc() {
		return vc;
	}

	public void setVc(String vc) {
		this.vc = vc;
	}

	public String getArt() {
		return art;
	}

	public void setArt(String art) {
		this.art = art;
	}

	public String getCat() {
		return cat;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lang) {
		this.lan = lang;
	}

}
