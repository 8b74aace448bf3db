/*
 * Groups a certificate authority's nickname, certificate file path, local CRL file path and list
 * of distribution-point strings, and can print them or check that both files parse as X.509 data.
 */
package com.tcs.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

public class CrlData {
	
	private String CANickName;
	private String CertificateLocation;

	private String LocalCRLLocation;
	private List CrlDPList;
	
	
	/**
	 * The list is stored by reference, not copied.
	 */
	public CrlData(String CANickName, String CertificateLocation, String LocalCRLLocation, List CrlDPList ){
		this.CANickName=CANickName;
		this.CertificateLocation=CertificateLocation;
		this.LocalCRLLocation=LocalCRLLocation;
		this.CrlDPList=CrlDPList;
	};
	
	
	public String getCANickName() {
		return CANickName;
	}

	public String getCertificateLocation() {
		return CertificateLocation;
	}

	public String getLocalCRLLocation() {
		return LocalCRLLocation;
	}

	public List getCrlDPList() {
		return CrlDPList;
	}
	
	public void print(){
		System.out.println("NickName :" +getCANickName());	
		System.out.println("Certificate File:" +getCertificateLocation());
		System.out.println("Local file:"+getLocalCRLLocation());
		
		// Each element is cast to String, so a non-String element raises ClassCastException, and a
		// null list raises NullPointerException.
		for (int j = 0; j < CrlDPList.size(); j++) 
		{
			String curDp = (String) CrlDPList.get(j);
			System.out.println("     DP :"+curDp);
								
		}
	}
	
	/**
	 * Parses one certificate and one CRL and discards both, so this only shows that the files open
	 * and parse; a missing file raises IOException, bad content raises the certificate or CRL
	 * exception, and both streams are closed either way.
	 */
	public void verify() throws IOException, CertificateException, CRLException{
        try (InputStream certin = new FileInputStream(CertificateLocation);
                InputStream crlin = new FileInputStream(LocalCRLLocation))
        {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            cf.generateCertificate(certin);
            cf.generateCRL(crlin);
        }
	}
}
