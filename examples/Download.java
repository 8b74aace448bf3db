import com.tcs.common.http.HttpFileDownload;
import com.tcs.common.http.HttpsFileDownload;

/**
 * Downloads the URL given as the argument, then prints the status and the body received.
 */
public class Download
{
  public static void main(String[] args)
  {
    HttpFileDownload download = args[0].startsWith("https:") ? new HttpsFileDownload()
        : new HttpFileDownload();
    download.setURL(args[0]);
    boolean ok = download.HTTPConnect();
    System.out.println(download.getStatusMessage());
    if (!ok)
    {
      System.exit(1);
    }
    System.out.println(new String(download.getResponseData()));
  }
}
