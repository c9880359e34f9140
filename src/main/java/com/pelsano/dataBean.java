package com.pelsano;

/**
 * One section of a news source: the title shown in the list and the link that it opens.
 */
public class dataBean {
	private String title, link;

	public dataBean(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}
}
