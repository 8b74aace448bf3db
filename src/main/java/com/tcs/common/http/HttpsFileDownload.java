/*
 * Adds HTTPS settings to the GET download. The trust store and key store setters write JVM-wide
 * javax.net.ssl system properties. Separate HTTPS proxy values are kept in their own fields.
 * connect copies each non-blank HTTPS proxy value over the inherited proxy field and then runs the
 * parent download.
 */
package com.tcs.common.http;

public class HttpsFileDownload extends HttpFileDownload
     {
               
   /**
    * Kept apart from the inherited proxy fields until connect copies them.
    */
   private String httpsProxyHost = null;
              
   private String httpsProxyPort = null;
              
   private String httpsProxyUserName = null;
              
   private String httpsProxyPassword = null;
               
   /**
    * These properties are global to the process and are read when the default SSL context is first
    * created, so they need to be set before the first HTTPS connection in the JVM.
    */
   public void setTrustStore( String tStore )
               {
                 System.setProperty("javax.net.ssl.trustStore", tStore);
               }
               
   public void setTrustStorePassword( String tPassword )
               {
                 System.setProperty("javax.net.ssl.trustStorePassword", tPassword);
               }
               
   public void setKeyStore( String kStore )
               {
                 System.setProperty("javax.net.ssl.keyStore", kStore);
               }
               
   public void setKeyStorePassword( String kPassword )
               {
                 System.setProperty("javax.net.ssl.keyStorePassword", kPassword);
               }
               
   public void setHttpsProxyPassword( String httpsProxyPassword ) 
               {
                 this.httpsProxyPassword = httpsProxyPassword;
               }
               
   public void setHttpsProxyUserName( String httpsProxyUserName )
               {
                 this.httpsProxyUserName = httpsProxyUserName;
               }
               
   public String getHttpsProxyUserName()
               {
                 return this.httpsProxyUserName;
               }
               
   public void setHttpsProxyPort( String httpsProxyPort )
               {
                 this.httpsProxyPort = httpsProxyPort;
               }
               
   public String getHttpsProxyPort()
               {
                 return this.httpsProxyPort;
               }
               
   public void setHttpsProxyHost( String httpsProxyHost )
               {
                 this.httpsProxyHost = httpsProxyHost;
               }
               
   public String getHttpsProxyHost( )
               {
                 return this.httpsProxyHost;
               }
   
   public boolean connect() throws HttpException
               {
                 
     // A null or all-whitespace value leaves the inherited setting as it was. A copied value stays
     // in the inherited field after the call.
     if( httpsProxyHost != null && httpsProxyHost.trim().length() != 0 )
                    ProxyHost         = httpsProxyHost;
                              
     if( httpsProxyPort != null && httpsProxyPort.trim().length() != 0 )
                     ProxyPort         = httpsProxyPort;
                              
     if( httpsProxyUserName != null && httpsProxyUserName.trim().length() != 0 )
                     ProxyUserName     = httpsProxyUserName;
                              
      if( httpsProxyPassword != null && httpsProxyPassword.trim().length() != 0 )
                     ProxyPassword     = httpsProxyPassword;
            
    // Only connect applies the HTTPS proxy values. The inherited HTTPConnect uses the plain proxy
    // fields as they stand.
    return super.connect();
               }
             
}
