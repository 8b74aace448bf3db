/*
 * Converts between bytes and Base64 text using the A-Z, a-z, 0-9, '+', '/' alphabet with '='
 * padding. encode turns each group of three bytes into four characters in an oversized buffer and
 * then trims the slack. decode first keeps only alphabet characters, skipping line breaks. It then
 * turns each four characters back into up to three bytes and copies them into an array of the
 * exact length.
 */
package com.tcs.common.crypto;

public class Base64 {
   /**********************************************************/
   /* Translate a numeric value in the range 0-63 to a Base64*/
   /* character.                                             */
   /**********************************************************/
    static char Encode(byte c)
    {
       // Masking makes the value unsigned; 0 maps to 'A', 26 to 'a', 52 to '0', 62 to '+', and 63
       // or anything larger to '/'.
       int uc=c & 0xFF;
       if (uc < 26) {
           return (char) ('A' + uc);

       }
       if (uc < 52) {
           return (char) ('a' + uc - 26);
       }
       if (uc < 62) {
           return (char) ('0' + uc - 52);

       }
       if (uc == 62) return('+');
       return('/');

    }

    /**********************************************************/
    /* Translate a Base64 character to a numeric value.       */
    /**********************************************************/
    static byte Decode(char c)
    {
       // Any other character, including '=', yields 63; decode skips the bytes that padding would
       // produce.
       if ((c >= 'A') && (c <= 'Z')) return((byte) (c - 'A'));
       if ((c >= 'a') && (c <= 'z')) return((byte) (c - 'a' + 26));
       if ((c >= '0') && (c <= '9')) return((byte) (c - '0' + 52));
       if (c == '+') return((byte)62);
       return((byte)63);

    }

    /**********************************************************/
    /* Check whether character is part of the Base64 Alphabet */
    /**********************************************************/
    static boolean IsBase64(char c)
    {
       if ((c >= 'A') && (c <= 'Z')) return(true);
       if ((c >= 'a') && (c <= 'z')) return(true);
       if ((c >= '0') && (c <= '9')) return(true);
       if (c == '+')
		   return(true);
       if (c == '/')
		   return(true);
       if (c == '=')
		   return(true);
       return(false);
    }

     public static  String encode(byte[] vby)
    {
	int retlen = 0;
	int maxlen = 0;

	int len = vby.length;
	if(len == 0)
		return "";
	
	// Four characters per full three-byte group, plus one group for a remainder, then slack; for 5
	// bytes that is 8 + 0 + 1 = 9, of which 8 are used.
	maxlen = (len/3)*4 + 4;
	
	maxlen += maxlen/64 + 1;
	byte[] retval = new byte[maxlen];

	int i = 0;
 
	for (; i < len; i += 3)
	{
	    byte by1=0,by2=0,by3=0;
	    by1 = vby[i];
	    if (i+1 < len)
		{
			by2 = vby[i+1];
		}
	    if (i+2 < len)
		{
			by3 = vby[i+2];
		}

	    byte by4=0,by5=0,by6=0,by7=0;
			int y1 = by1&0xff;
			int  y2 = by2&0xff;
			int y3 = by3&0xff;
			by4 = (byte) (y1>>>2);
	
			// The 24 bits split into four 6-bit values: "Man" (0x4D 0x61 0x6E) gives 19, 22, 5,
			// 46, encoded as "TWFu".
			by5=(byte)(((y1&0x3)<<4) | (y2>>>4));
			by6=(byte)(((y2&0xf)<<2) | (y3>>>6));
			by7=(byte)(y3&0x3f);

	    retval[retlen++] = (byte) Encode(by4);
	    retval[retlen++] = (byte) Encode(by5);
	    // One byte in the last group pads the last two characters and two bytes pad only the last
	    // one, so "M" becomes "TQ==".
	    if (i+1 < len)
			{
				retval[retlen++] = (byte) Encode(by6);
			}
	    else
			{
				retval[retlen++] = (byte)'=';
			}

	    if (i+2 < len)
			{
				retval[retlen++] = (byte) Encode(by7);
			}
	    else
			{
				retval[retlen++] = (byte)'=';
			}



	}

	// Unused buffer bytes stay zero and become NUL characters, which trim removes because they
	// fall below space.
	String encoded = new String(retval);
	return(encoded.trim());
    }

    public static byte[] decode(String b64str)
    {
        byte[] retval = null;

        // Empty input returns null, as does any character outside the alphabet other than CR, LF
        // or a NUL, which ends the scan.
        if(b64str.length() == 0)
		{

			return retval;
		}

        int index = 0;
        int len = b64str.length();

        char[] bs = new char[len];
        char[] tempStr = new char[len];

        b64str.getChars(0,len,bs,0);

        for (int j = 0;j < len; j++)
        {
            if (IsBase64(bs[j]))
			{
				tempStr[index++] = bs[j];
			}
            else if (bs[j] == 0) 
			{
				break;
			}
            else if ((bs[j]== '\n') || (bs[j] == '\r'))
            {
                // line breaks are skipped
            }
            else
			{
				return retval;
			}
        }

        if(index == 0)
		{

			return retval;
		}

        //Initialize the returned array
        int maxlen;
        maxlen = (index/4)*3 + 3;


        retval = new byte[maxlen];
        int i = 0;
        int j = 0;
        len = index;

  
        for(i =0; i < len; i+=4)
        {

            // A short final group is filled with 'A', which decodes to 0.
            char c1= 'A',c2='A',c3='A',c4='A';
            c1 = tempStr[i];
            if(i+1 < len) 
			{
             c2 = tempStr[i+1];
			}
            if(i+2 < len) 
			{
			 c3 = tempStr[i+2];
			}
            if(i+3 < len) 
			{
			 c4 = tempStr[i+3];
			}

            byte by1=0,by2=0,by3=0,by4=0;
            
				 by1 = Decode(c1);
				 by2 = Decode(c2);
				 by3 = Decode(c3);
				 by4 = Decode(c4);
      	     retval[j++]=(byte)(by1<<2 | by2>>>4);

            // '=' in third place means the group held one byte, and in fourth place two; "TQ=="
            // yields the single byte 0x4D.
            if (c3 != '=') 
			{
				retval[j++]=(byte) ((by2&0xf) <<4 | by3>>>2);
			}

            if (c4 != '=') 
			{
				retval[j++]=(byte) ((by3&0x3) <<6 | by4);
			}
        }

        // Copies only the j bytes produced, dropping unused room in the buffer.
        byte[] ret = new byte[j];

        for(int ii = 0; ii < j ; ii++)
        {
            ret[ii] = retval[ii];
        }

        return(ret);
    }
}
