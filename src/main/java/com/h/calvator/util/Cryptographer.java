package com.h.calvator.util;

import static com.calvator.DefaultCalvaTorApplication.Log;
import static com.calvator.DefaultCalvaTorApplication.loggingEnabled;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.h.calvator.lib.R;
import com.calvator.protobuf.EncryptedData$EncryptedData;
import com.calvator.protobuf.Nigori$NigoriKey;
import com.calvator.protobuf.Nigori$NigoriKeyBag;
import com.calvator.protobuf.Nigori$NigoriSpecifics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Cryptographer {
  private static final String TAG = Cryptographer.class.getSimpleName();
  private final byte[] nigoriKeyBytes = "nigori-key".getBytes();
  private Nigori nigori;

  // Key name ==> nigori for every key installed so far.
  private Map nigoriKeys = new HashMap();

  // Key name ==> nigori used for encryption; holds the most recently installed key.
  private Map activeKeys = null;

  public final boolean installKeyBag(EncryptedData$EncryptedData encryptedData)
      throws Base64DecoderException, KeyManagerCryptographyException,
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);

    boolean decryptable = true;

    if (!canDecrypt(encryptedData)) {
      decryptable = false;
    } else {
      ExtensionRegistryLite r = ExtensionRegistryLite.newInstance();
      com.calvator.protobuf.Nigori.registerAllExtensions();
      Nigori$NigoriKeyBag keyBag = (Nigori$NigoriKeyBag) decryptAndParse(encryptedData, 
                                                                         Nigori$NigoriKeyBag.class, 
                                                                         r);
      if (keyBag == null) {
        if (loggingEnabled) Log(Log.DEBUG, TAG, "decrypted data is not found");  
        decryptable = false;
      } else {
        String keyName = encryptedData.getKeyName();
        if (loggingEnabled) Log(Log.DEBUG, TAG, "installing keybag");
        int count = keyBag.getKeyCount();
        for (int i = 0; i < count; i++) {
          Nigori$NigoriKey key = keyBag.getKey(i);
          if (!nigoriKeys.containsKey(key.getName())) {
            Nigori newNigori = new Nigori();
            newNigori.setKeys(key.getEncryptionKey().toByteArray(),
                              key.getUserKey().toByteArray(),
                              key.getMacKey().toByteArray());
            nigoriKeys.put(key.getName(), newNigori);
          } else {
            if (loggingEnabled) Log(Log.DEBUG, TAG, key.getName());
          }
        }

        Nigori decyptor = (Nigori) nigoriKeys.get(keyName);
        if (decyptor == null)
          throw new RuntimeException("unable to access nigori that was just saved");

        if (loggingEnabled) Log(Log.DEBUG, TAG, keyName);
        activeKeys = new HashMap();
        activeKeys.put(keyName, decyptor);
      }
    }

    return decryptable;
  }

  // Returns false only when a keybag blob is present but no installed key can decrypt it.
  public final boolean installKeysFromSpecifics(Nigori$NigoriSpecifics nigoriSpecifics) 
      throws Base64DecoderException, KeyManagerCryptographyException,
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    boolean ready = true;

    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);

    if ((nigoriSpecifics.getEncryptionKeybag().getBlob() == null)
        || nigoriSpecifics.getEncryptionKeybag().getBlob().length() == 0) {
      if (loggingEnabled) Log(Log.DEBUG, TAG, "no blob");
    } else {
      if (canDecrypt(nigoriSpecifics.getEncryptionKeybag())) {
        if (loggingEnabled) Log(Log.DEBUG, TAG, "decryptable - setting keys");
        installKeyBag(nigoriSpecifics.getEncryptionKeybag());
      } else {
        if (loggingEnabled) Log(Log.DEBUG, TAG, "unable to decrypt");
        ready = false;
      }
    }

    return ready;
  }  

  public final void bootstrap(byte[] passphrase) 
      throws com.google.protobuf.k, Base64DecoderException, 
      KeyManagerCryptographyException {

    if (loggingEnabled) Log(Log.DEBUG, TAG, "bootstrapping");

    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);
    byte[] decodedBytes = Utilities.base64Decode(passphrase);
    byte[] decryptedBytes = Encryptor.decrypt(decodedBytes);
    Nigori$NigoriKey key = Nigori$NigoriKey.parseFrom(decryptedBytes);

    Nigori n = new Nigori();
    n.setKeys(key.getEncryptionKey().toByteArray(),
              key.getUserKey().toByteArray(),
              key.getMacKey().toByteArray());

    addNigori(n);
  }

  public final void createNigori() {
    this.nigori = new Nigori();
  }  

  public final void setPassphrase(byte[] passphrase) throws KeyManagerCryptographyException {
    this.nigori.deriveDataKey(passphrase);
  }

  public final void deriveEncryptionKey(byte[] password) throws KeyManagerCryptographyException {
    this.nigori.deriveEncryptionKey(password);
  }    

  public final void deriveMacKey(byte[] password) throws KeyManagerCryptographyException {
    this.nigori.deriveHmacKey(password);
  }    

  public final void commitNigori() throws Base64DecoderException, KeyManagerCryptographyException {
    addNigori(nigori);
    this.nigori = null;
  }

  private void addNigori(Nigori n) 
      throws Base64DecoderException, KeyManagerCryptographyException {

    if (loggingEnabled) Log(Log.DEBUG, TAG, "adding nigori");
    String nigoriKeyName = n.encryptWithFixedIv(nigoriKeyBytes);
    if (nigoriKeys.containsKey(nigoriKeyName))
      throw new RuntimeException("oops, nigori already added!");

    if (loggingEnabled) Log(Log.DEBUG, TAG, nigoriKeyName);
          
    activeKeys = new HashMap();
    activeKeys.put(nigoriKeyName, n);
    nigoriKeys.put(nigoriKeyName, n);
  }

  public final com.google.protobuf.g decryptAndParse(EncryptedData$EncryptedData encryptedData,
                                                    Class protoClass,
                                                    ExtensionRegistryLite r) 
      throws Base64DecoderException, KeyManagerCryptographyException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);
    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);

    String keyName = encryptedData.getKeyName();
    Nigori decryptor = (Nigori) nigoriKeys.get(keyName);
    if (decryptor == null)
      throw new RuntimeException("Cannot decrypt message");

    byte[] raw = encryptedData.getBlob().getBytes();
    byte[] decryptedBytes = decryptor.decrypt(raw);

    // Parse the decrypted bytes with the message class's static parseFrom,
    // falling back to the plain variant if the registry variant fails.
    com.google.protobuf.g parsedMsg = null;
    if (r == null) {
      if (loggingEnabled) Log(Log.DEBUG, TAG, "parse1");
      Method parseFrom = protoClass.getMethod("parseFrom", byte[].class);
      parsedMsg = (com.google.protobuf.g) parseFrom.invoke(null, decryptedBytes);
    } else {
      try {
        if (loggingEnabled) Log(Log.DEBUG, TAG, "parse2");
        Method parseFrom = protoClass.getMethod("parseFrom", byte[].class, 
                                                ExtensionRegistryLite.class);
        parsedMsg = (com.google.protobuf.g) parseFrom.invoke(null, 
                                                                    decryptedBytes, 
                                                                    r);
      } catch (Exception e) {
        if (loggingEnabled) Log(Log.DEBUG, TAG, "parse3");
        Method parseFrom = protoClass.getMethod("parseFrom", byte[].class);
        parsedMsg = (com.google.protobuf.g) parseFrom.invoke(null, decryptedBytes);
      }
    }
    return parsedMsg;	    	
  }

  public final boolean canDecrypt(EncryptedData$EncryptedData encryptedData) {
    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);
    return nigoriKeys.containsKey(encryptedData.getKeyName());
  }

  public final byte[] encryptKeyBag() throws KeyManagerCryptographyException {
    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);

    if (activeKeys == null) {
      RuntimeException e = new RuntimeException("Cryptographer not ready, failed to encrypt.");
      throw (e);
    }

    Nigori encryptor = 
        (Nigori) ((Map.Entry) activeKeys.entrySet().iterator().next()).getValue();

    if (loggingEnabled) Log(Log.DEBUG, TAG, R.string.er);
    
    byte[][] ds = encryptor.getKeys();
    byte[] encryptionKey = ds[0];
    byte[] userKey = ds[1];
    byte[] hmacKey = ds[2];
    ByteString Buserkey = ByteString.copyFrom(userKey);
    ByteString Bencryptionkey = ByteString.copyFrom(encryptionKey);
    ByteString Bhmackey = ByteString.copyFrom(hmacKey);

    Nigori$NigoriKey nigoriKey = 
      Nigori$NigoriKey.newBuilder().setUserKey(Buserkey).setEncryptionKey(Bencryptionkey)
          .setMacKey(Bhmackey).build();
    byte[] protoBytes = nigoriKey.toByteArray();
    byte[] encryptedBytes = Encryptor.encrypt(protoBytes);
    byte[] encodedBytes = Utilities.base64Encode(encryptedBytes);

    return encodedBytes;
  }
}
