/*
 * Obscures strings by XOR-ing each char with a repeating key and wrapping the result in Base64;
 * decrypt reverses encrypt.
 */
package com.apps.dacodes.exane.utils;

import android.util.Base64;

import javax.annotation.Nonnull;

final class Encryption{
        @Nonnull
        static String decrypt(@Nonnull String base64Input, @Nonnull String encryptor){
            // XOR is its own inverse, so this undoes encrypt as long as the XOR-ed chars survive
            // the platform-charset conversion between bytes and String both ways.
            return xor(new String(Base64.decode(base64Input, Base64.DEFAULT)), encryptor);
        }

        @Nonnull
        static String encrypt(@Nonnull String input, @Nonnull String encryptor){
            return new String(Base64.encode(xor(input, encryptor).getBytes(), Base64.DEFAULT));
        }

        @Nonnull
        private static String xor(@Nonnull String input, @Nonnull String secret){
            char[] inputC = input.toCharArray();
            int inputLength = inputC.length;
            char[] secretC = secret.toCharArray();
            int secretCLength = secretC.length;
            char[] output =new char[inputLength];

            for(int i=0; i< inputLength; i++){
                // The key repeats through i % secretCLength; an empty key makes that modulo throw
                // ArithmeticException whenever the input is not empty.
                output[i] = (char)(inputC[i] ^ secretC[i % secretCLength]);
            }
            return new String(output);
        }
}
