/*
 * Stores tree parts in a shared session object. Update replaces the top level, while save and
 * remove append question and sub-type details.
 */
package app.arborescence

import app.documents.QuestionDetails
import app.documents.SubTypeDetails
import app.documents.TypeDetails

class ArborescenceRemboursementSessionRepositoryImpl(private val session: ArborescenceRemboursementSession) : SessionStore {

	override fun save(details: QuestionDetails) { session.questionDetails.add(details) }
	override fun current(): TypeDetails? = session.typeDetails
	/**
	 * Linear search that returns the first matching id, so an earlier duplicate hides later ones;
	 * null when absent.
	 */
	override fun findByKey(id: String): SubTypeDetails? { session.sousTypeDetails.forEach { if(it.id == id) return it }; return null }
	override fun remove(details: SubTypeDetails) { session.sousTypeDetails.add(details) }
	override fun lookup(id: String): QuestionDetails? { session.questionDetails.forEach { if(it.id == id) return it }; return null }
	override fun update(details: TypeDetails) { session.typeDetails = details }
}
