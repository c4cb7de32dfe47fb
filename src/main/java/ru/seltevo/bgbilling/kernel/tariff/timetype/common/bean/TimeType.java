/*
 * Carries one time type between client and server as an id, a title and a data string; each setter
 * returns the same object, so calls can be chained.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean;

/**
 * Bean TimeType.
 */
public class TimeType {
	private int id;
	private String title;
	private String data;
	
	public TimeType() {
	}
	
	public int getId() {
		return id;
	}
	
	public TimeType setId(int id) {
		this.id = id;
		return this;
	}
	
	public String getTitle() {
		return title;
	}
	
	public TimeType setTitle(String title) {
		this.title = title;
		return this;
	}
	
	public String getData() {
		return data;
	}
	
	public TimeType setData(String data) {
		this.data = data;
		return this;
	}
}
