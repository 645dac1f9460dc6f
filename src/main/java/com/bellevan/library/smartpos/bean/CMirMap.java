/*
 * Keeps Mir records in a string-keyed HashMap and supplies static helpers that serialize such a
 * map to bytes and deserialize it again with Java object streams. The instance field and the
 * static helpers are independent. Each helper swallows its exceptions after printing them and
 * reports failure only by returning null.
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

//This class is to store Mir  Table
public class CMirMap implements Serializable{
    /**
     * Begins empty. setCMirMap stores the caller's map itself, so both sides see the same entries.
     */
    private HashMap<String,CMirBean> mMirMap = null;

    public CMirMap() {
        super();
        mMirMap = new HashMap<String,CMirBean>() {};
    }

    public HashMap<String, CMirBean> getMirMap() {
        return mMirMap;
    }

    public void setCMirMap(HashMap<String,CMirBean>map) {
        this.mMirMap = map;
    }

    /**
     * Gives null when writing fails, for instance on a value that is not serializable.
     */
    public static byte[] writeMirMap(HashMap<String,CMirBean> map){
        byte[] data = null;
        try {
            ByteArrayOutputStream bOut=new ByteArrayOutputStream();
            ObjectOutputStream o =new ObjectOutputStream(bOut);
            o.writeObject(map);
            data = bOut.toByteArray();

            bOut.close();
            o.close();
        } catch (Exception e) {
            System.out.println("writCMirMap"+e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Gives null on truncated input, null input or bytes that do not deserialize. The cast is
     * unchecked, so mismatched entries fail later, when used.
     */
    public static HashMap<String,CMirBean> readMirMap(byte[] data) {
        HashMap<String,CMirBean> map = null;
        try {
            ByteArrayInputStream bIn=new ByteArrayInputStream(data);
            ObjectInput in=new ObjectInputStream(bIn);
            map = (HashMap<String,CMirBean>)in.readObject();

            bIn.close();
            in.close();
        } catch(EOFException e){
            System.out.println("EOFException:");
        }catch (Exception e) {
            System.out.println("readMirTransTableList"+e.getMessage());
            e.printStackTrace();
        }
        return map;
    }
}
