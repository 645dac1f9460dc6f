/*
 * Stores CPRmacqBean records in a string-keyed HashMap and offers static helpers that serialize
 * such a map to bytes and read it back with Java object streams. The helpers take and return maps
 * directly and never use PRmacqBeanMap. They catch all exceptions, print them, and return null on
 * failure. CPRmacqBean fixes its serialVersionUID, so bytes written by writePRmacqMap keep reading
 * while that value stays unchanged.
 */
package com.bellevan.library.smartpos.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class CPRmacqMap implements Serializable {

    /**
     * Empty at construction. setCPRmacqMap replaces it with the caller's own map rather than
     * copying entries.
     */
    private HashMap<String,CPRmacqBean> PRmacqBeanMap = null;
    public CPRmacqMap() {

        PRmacqBeanMap = new HashMap<String,CPRmacqBean>() {};

    }
    public HashMap<String,CPRmacqBean> getCPRmacqMap() {
        return PRmacqBeanMap;
    }

    public void setCPRmacqMap(HashMap<String,CPRmacqBean> map) {
        this.PRmacqBeanMap = map;
    }
    /**
     * Null comes back if any entry fails to serialize.
     */
    public static byte[] writePRmacqMap(HashMap<String,CPRmacqBean> map){
        byte[] data = null;
        try {
            ByteArrayOutputStream bOut=new ByteArrayOutputStream();
            ObjectOutputStream o =new ObjectOutputStream(bOut);
            o.writeObject(map);
            data = bOut.toByteArray();

            bOut.close();
            o.close();
        } catch (Exception e) {
            System.out.println("writPRmacqMap"+e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Null comes back on EOFException, null input or any other read or cast failure. The cast
     * itself is unchecked.
     */
    public static HashMap<String,CPRmacqBean> readPRmacqMap(byte[] data) {
        HashMap<String,CPRmacqBean> map = null;
        try {
            ByteArrayInputStream bIn=new ByteArrayInputStream(data);
            ObjectInput in=new ObjectInputStream(bIn);
            map = (HashMap<String,CPRmacqBean>)in.readObject();

            bIn.close();
            in.close();
        } catch(EOFException e){
            System.out.println("EOFException:");
        }catch (Exception e) {
            System.out.println("readPRmacqTableList"+e.getMessage());
            e.printStackTrace();
        }
        return map;
    }

}
