package visio;

import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO;

import app.documents.Site;

import continuations.Continuation;

import responses.PhoneNumberResult;

/**
 * Sends a phone number for the given site and completes with a PhoneNumberResult.
 */
public interface PhoneNumberSender {
    Object sendPhoneNumber(Site site, PhoneNumberDTO phoneNumberDTO, Continuation<? super PhoneNumberResult> continuation);
}
