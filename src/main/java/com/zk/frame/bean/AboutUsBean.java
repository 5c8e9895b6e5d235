/*
 * Holds four strings for an about screen: an agreement URL, a help URL, a company name and a
 * support email. Each has a plain getter and setter, and each stays null until it is set.
 */
package com.zk.frame.bean;

public class AboutUsBean {
	private String agreement_url;
	private String help_url;
	private String company_name;
	private String support_email;

	public String getAgreement_url() {
		return agreement_url;
	}

	public void setAgreement_url(String agreement_url) {
		this.agreement_url = agreement_url;
	}

	public String getHelp_url() {
		return help_url;
	}

	public void setHelp_url(String help_url) {
		this.help_url = help_url;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getSupport_email() {
		return support_email;
	}

	public void setSupport_email(String support_email) {
		this.support_email = support_email;
	}
}
