package ru.quateria.cabinet.module.guide.utils;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.DynamicTexture;

import ru.quateria.Utils.LibrariesCore;

public class ImageDownloader {
   private static final ExecutorService executorService = Executors.newFixedThreadPool(4);
   private static HashSet<String> loading;
   private static String[] requestHeaders;
   public static HashMap<String, DynamicTexture> customImage;
   private static int[] intConstants;

   static {
      initIntConstants();
      initRequestHeaders();
      customImage = new HashMap<>();
      loading = new HashSet<>();
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   public static DynamicTexture getImage(String url) {
      if (isNonZero(customImage.containsKey(url) ? 1 : 0)) {
         return customImage.get(url);
      } else {
         CompletableFuture<BufferedImage> asyncImage = getAsyncImage(url);
         if (isNotNull(asyncImage)) {
            asyncImage.handle((image, throwable) -> {
               if (isNotNull(throwable)) {
                  throwable.printStackTrace();
               } else if (isNotNull(image)) {
                  // Textures must be created on the client thread
                  LibrariesCore.instance.runUsingMainClientThread(() -> {
                     try {
                        customImage.put(url, new DynamicTexture(image));
                        loading.remove(url);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                  });
               }

               return null;
            });
         }

         return null;
      }
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static CompletableFuture<BufferedImage> getAsyncImage(String imageURL) {
      if (isNonZero(loading.contains(imageURL) ? 1 : 0)) {
         return null;
      }
      loading.add(imageURL);
      return CompletableFuture.supplyAsync(() -> {
         try {
            URL connectionUrl = new URL(imageURL);
            HttpURLConnection connection = (HttpURLConnection)connectionUrl.openConnection();
            connection.setRequestProperty(requestHeaders[intConstants[0]], requestHeaders[intConstants[1]]);
            connection.setRequestMethod(requestHeaders[intConstants[2]]);
            connection.setConnectTimeout(intConstants[3]);
            connection.setReadTimeout(intConstants[3]);

            BufferedImage image;
            try {
               InputStream inputStream = connection.getInputStream();
               Throwable primaryException = null;

               try {
                  image = ImageIO.read(inputStream);
               } catch (Throwable readException) {
                  primaryException = readException;
                  throw readException;
               } finally {
                  if (isNotNull(inputStream)) {
                     if (isNotNull(primaryException)) {
                        try {
                           inputStream.close();
                        } catch (Throwable closeException) {
                           primaryException.addSuppressed(closeException);
                        }
                     } else {
                        inputStream.close();
                     }
                  }

               }
            } finally {
               connection.disconnect();
            }

            return image;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }, executorService);
   }

   private static String decryptDes(String encryptedData, String secretKey) {
      try {
         MessageDigest sha = MessageDigest.getInstance("");
         byte[] key = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(key, 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, secretKeySpec);
         byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedData = cipher.doFinal(decodedData);
         return new String(decryptedData, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decodeXor(String keyURL, String key) {
      byte[] decodedData = Base64.getDecoder().decode(keyURL.getBytes(StandardCharsets.UTF_8));
      keyURL = new String(decodedData, StandardCharsets.UTF_8);
      StringBuilder decryptedUrlBuilder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] dataChars = keyURL.toCharArray();
      int length = dataChars.length;
      int index = intConstants[0];

      while(isLessThan(index, length)) {
         char character = dataChars[index];
         decryptedUrlBuilder.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++index;
      }

      return String.valueOf(decryptedUrlBuilder);
   }

   private static void initIntConstants() {
      intConstants = new int[7];
      intConstants[0] = '\u0000';
      intConstants[1] = 1;
      intConstants[2] = '\u0002';
      intConstants[3] = 5000;
      intConstants[4] = 4;
      intConstants[5] = 3;
      intConstants[6] = 8;
   }

   private static void initRequestHeaders() {
      requestHeaders = new String[intConstants[5]];
      requestHeaders[intConstants[0]] = decodeXor("", "");
      requestHeaders[intConstants[1]] = decodeXor("", "");
      requestHeaders[intConstants[2]] = decryptDes("", "");
   }
}
