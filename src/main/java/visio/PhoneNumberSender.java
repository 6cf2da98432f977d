package visio;

import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO;

import app.documents.Site;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Sends a phone number for the given site and completes with Unit.
 */
public interface PhoneNumberSender {
    Object sendPhoneNumber(Site site, PhoneNumberDTO phoneNumberDTO, Continuation<? super Unit> continuation);
}
