package com.lannoren.appmakerstorenative.data.entity.program

// Response and body types that only the api interfaces name; nothing else reads them.

class FormResult

class Participation {
    /**
     * Nested names only; unlike SearchItemsList, these are not lists.
     */
    class ParticipationsList
}

class Program {
    class ProgramsList
}
