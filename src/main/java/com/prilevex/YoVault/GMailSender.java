/*
 * Sends one mail, with optional file attachments, over SMTP with STARTTLS and password login. The
 * constructor builds a JavaMail Session that uses this object as its Authenticator, so the session
 * gets the account given to the constructor from getPasswordAuthentication. addAttachment and
 * sendMail fill the same multipart, so attachments must be added before sendMail, which puts the
 * text body in front of them.
 */
package com.prilevex.YoVault;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class GMailSender extends javax.mail.Authenticator {
	// The SMTP server is a setting: system properties yovault.smtp.host and
	// yovault.smtp.port, the mail provider's server by default; so is the sender
	// account the callers pass in: yovault.smtp.user and yovault.smtp.password
	public static final String HOST_PROPERTY = "yovault.smtp.host";
	public static final String PORT_PROPERTY = "yovault.smtp.port";
	public static final String USER_PROPERTY = "yovault.smtp.user";
	public static final String PASSWORD_PROPERTY = "yovault.smtp.password";

	private String user;
	private String password;
	private Session session;
	/**
	 * One multipart serves the object's whole life: each attachment is appended to it, and
	 * sendMail inserts the body at index 0 before sending it.
	 */
	private Multipart multipart = new MimeMultipart();

	public GMailSender(String user, String password) {
		this.user = user;
		this.password = password;

		Properties props = new Properties();
		props.setProperty("mail.transport.protocol", "smtp");
		// The system properties override the host and port. Otherwise port 587 is used, where the
		// plain connection is upgraded through STARTTLS.
		props.setProperty("mail.smtp.host", System.getProperty(HOST_PROPERTY, "smtp.gmail.com"));
		props.setProperty("mail.smtp.port", System.getProperty(PORT_PROPERTY, "587"));
		// With auth on, the transport logs in using the credentials that this Authenticator
		// returns.
		props.setProperty("mail.smtp.auth", "true");
		props.setProperty("mail.smtp.starttls.enable", "true");
		session = Session.getInstance(props, this);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	public void addAttachment(String path) throws Exception {
		MimeBodyPart attachment = new MimeBodyPart();
		// FileDataSource opens the file only when the message is written, so the path must still
		// be readable at sendMail. The attachment is named by the last path component, e.g.
		// "/sdcard/a/b.jpg" becomes "b.jpg".
		attachment.setDataHandler(new DataHandler(new FileDataSource(path)));
		attachment.setFileName(new File(path).getName());
		multipart.addBodyPart(attachment);
	}

	// recipients: one address or several separated by commas
	public void sendMail(String subject, String body, String sender,
			String recipients) throws Exception {
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		// InternetAddress.parse splits the comma-separated list and throws AddressException on a
		// malformed address.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		message.setSubject(subject);
		MimeBodyPart text = new MimeBodyPart();
		text.setText(body);
		// Index 0 places the text part ahead of every attachment already in the multipart.
		multipart.addBodyPart(text, 0);
		message.setContent(multipart);
		// Transport.send connects, authenticates and sends, and any MessagingException goes to the
		// caller.
		Transport.send(message);
	}
}
