/*
 * One call per report carries all the speaking uids together in a single list.
 */
package mediaplayer

/**
 * Told the uids that are speaking in each volume report (uid 0 is the local user).
 */
interface SpeakerListener {
    fun onSpeakerVolume(speakersUid: ArrayList<Int>)
}
