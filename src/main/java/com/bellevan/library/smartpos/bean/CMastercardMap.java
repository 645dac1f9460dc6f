/*
 * Holds Mastercard records in a string-keyed HashMap and provides static helpers that convert such
 * a map to Java-serialized bytes and back. The helpers work only on the map passed in, not on
 * mMastercardMap. Bytes from writeMastercardMap are meant for readMastercardMap. Neither helper
 * throws: each prints the failure and returns null, so callers must test for null.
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

//This class is to store Mastercard  Table
public class CMastercardMap implements Serializable{
    /**
     * Empty until setMastercardMap replaces it. The setter keeps the given reference, so later
     * changes by the caller show here too.
     */
    private HashMap<String,CMastercardBean> mMastercardMap = null;

    public CMastercardMap() {
        super();
        mMastercardMap = new HashMap<String, CMastercardBean>() {};
    }

    public HashMap<String, CMastercardBean> getMastercardMap() {
        return mMastercardMap;
    }

    public void setMastercardMap(HashMap<String,CMastercardBean> map) {
        this.mMastercardMap = map;
    }

    /**
     * The result is the full serialized form of the map, or null if any entry cannot be
     * serialized.
     */
    public static byte[] writeMastercardMap(HashMap<String,CMastercardBean> map){
        byte[] data = null;
        try {
            ByteArrayOutputStream bOut=new ByteArrayOutputStream();
            ObjectOutputStream o =new ObjectOutputStream(bOut);
            o.writeObject(map);
            data = bOut.toByteArray();

            bOut.close();
            o.close();
        } catch (Exception e) {
            System.out.println("writCMastercardMap"+e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Any read failure, including EOFException on cut-off data, leaves the result null. The
     * unchecked cast defers type errors to the point where entries are read.
     */
    public static HashMap<String,CMastercardBean> readMastercardMap(byte[] data) {
        HashMap<String,CMastercardBean> map = null;
        try {
            ByteArrayInputStream bIn=new ByteArrayInputStream(data);
            ObjectInput in=new ObjectInputStream(bIn);
            map = (HashMap<String,CMastercardBean>)in.readObject();

            bIn.close();
            in.close();
        } catch(EOFException e){
            System.out.println("EOFException:");
        }catch (Exception e) {
            System.out.println("readMastercardTransTableList"+e.getMessage());
            e.printStackTrace();
        }
        return map;
    }
}
